package ta;

/** Stands in for kotlin.ranges.ClosedFloatingPointRange under its shrunk name, and is one: a d_2 (ClosedRange) of floating-point bounds. */
@SuppressWarnings("rawtypes")
public interface c_2 extends d_2, kotlin.ranges.ClosedFloatingPointRange {
    @Override
    default boolean contains(Comparable value) {
        return lessThanOrEquals(j(), value) && lessThanOrEquals(value, m());
    }

    @Override
    default boolean isEmpty() {
        return !lessThanOrEquals(j(), m());
    }
}
