package bounds;

/** Stands in for kotlin.ranges.ClosedDoubleRange under a made-up name: a ranges.Range. */
public class Range extends ranges.Range {
    public Range(double start, double endInclusive) {
        super(start, endInclusive);
    }
}
