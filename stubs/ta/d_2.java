package ta;

/** Stands in for kotlin.ranges.ClosedRange under its shrunk name, and is one: j is start, m is endInclusive. */
@SuppressWarnings({"rawtypes", "unchecked"})
public interface d_2 extends kotlin.ranges.ClosedRange {
    Comparable j();

    Comparable m();

    @Override
    default Comparable getStart() {
        return j();
    }

    @Override
    default Comparable getEndInclusive() {
        return m();
    }

    @Override
    default boolean contains(Comparable value) {
        return value.compareTo(j()) >= 0 && value.compareTo(m()) <= 0;
    }

    @Override
    default boolean isEmpty() {
        return j().compareTo(m()) > 0;
    }
}
