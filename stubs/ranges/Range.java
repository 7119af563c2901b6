package ranges;

/** Stands in for kotlin.ranges.ClosedDoubleRange under a made-up name: a ta.a_2, whose bounds it also gives as getMin and getMax. */
public class Range extends ta.a_2 {
    public Range(double start, double endInclusive) {
        super(start, endInclusive);
    }

    public double getMin() {
        return j();
    }

    public double getMax() {
        return m();
    }
}
