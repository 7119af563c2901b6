package collections;

/** Stands in for kotlin.collections.CollectionsKt (joinToString) under a made-up name: a collections.CollectionUtils2. */
public class JoinUtils extends CollectionUtils2 {
    /** joinToString(items) with every default. */
    public static String joinAll(Iterable items) {
        return joinToString(items, null, null, null, null, 63);
    }
}
