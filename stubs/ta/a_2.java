package ta;

/** Stands in for kotlin.ranges.ClosedDoubleRange (private to the library) under its shrunk name: the range start..endInclusive of doubles. */
public class a_2 implements c_2 {
    private final double start;
    private final double endInclusive;

    public a_2(double start, double endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public Double j() {
        return start;
    }

    @Override
    public Double m() {
        return endInclusive;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public boolean lessThanOrEquals(Comparable a, Comparable b) {
        return ((Number) a).doubleValue() <= ((Number) b).doubleValue();
    }

    @Override
    public boolean isEmpty() {
        return !(start <= endInclusive);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && (isEmpty() && ((a_2) other).isEmpty()
                || start == ((a_2) other).start && endInclusive == ((a_2) other).endInclusive);
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * Double.hashCode(start) + Double.hashCode(endInclusive);
    }

    @Override
    public String toString() {
        return start + ".." + endInclusive;
    }
}
