package da;

/** Stands in for kotlin.collections.CollectionsKt (the functions of Iterables.kt) under its shrunk name. */
public final class q_2 {
    private q_2() {
    }

    /** collectionSizeOrDefault(Iterable, 10): the size of a collection, else 10. */
    public static int k1(Iterable<?> items) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
