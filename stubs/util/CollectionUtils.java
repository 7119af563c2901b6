package util;

/** Stands in for kotlin.collections.CollectionsKt under a made-up name: collections.CollectionUtils, with toCollection for its size-or-10. */
public class CollectionUtils extends collections.CollectionUtils {
    public static int toCollection(Iterable<?> items) {
        return collectionSizeOrDefault(items);
    }
}
