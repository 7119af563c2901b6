package db;

/** Stands in for kotlin.comparisons.ComparisonsKt under a made-up name: compareNullable is compareValues (null first). */
public final class ComparatorHelpers {
    private ComparatorHelpers() {
    }

    @SuppressWarnings("rawtypes")
    public static int compareNullable(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
