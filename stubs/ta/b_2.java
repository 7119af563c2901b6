package ta;

/** Stands in for kotlin.ranges.ClosedFloatRange (private to the library) under its shrunk name: the range start..endInclusive of floats. */
public class b_2 implements c_2 {
    private final float start;
    private final float endInclusive;

    public b_2(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public Float j() {
        return start;
    }

    @Override
    public Float m() {
        return endInclusive;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public boolean lessThanOrEquals(Comparable a, Comparable b) {
        return ((Number) a).floatValue() <= ((Number) b).floatValue();
    }

    @Override
    public boolean isEmpty() {
        return !(start <= endInclusive);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && (isEmpty() && ((b_2) other).isEmpty()
                || start == ((b_2) other).start && endInclusive == ((b_2) other).endInclusive);
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * Float.hashCode(start) + Float.hashCode(endInclusive);
    }

    @Override
    public String toString() {
        return start + ".." + endInclusive;
    }
}
