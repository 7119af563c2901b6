package collections;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stands in for kotlin.collections.CollectionsKt under a made-up name: its many names for
 * collectionSizeOrDefault(items, 10) give the size of a collection and 10 for any other Iterable.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class CollectionUtils {
    protected CollectionUtils() {
    }

    public static int collectionSizeOrDefault(Iterable items) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    public static int copyToList(Iterable items) {
        return collectionSizeOrDefault(items);
    }

    public static int sizeOrDefault(Iterable items) {
        return collectionSizeOrDefault(items);
    }

    public static int collectionSize(Iterable items) {
        return collectionSizeOrDefault(items);
    }

    public static int sizeHint(Iterable items) {
        return collectionSizeOrDefault(items);
    }

    public static int toList(Iterable items) {
        return collectionSizeOrDefault(items);
    }

    public static int sizeOf(Iterable items) {
        return collectionSizeOrDefault(items);
    }

    /** plus(Collection, Iterable). */
    public static ArrayList plus(Collection items, Iterable elements) {
        return new ArrayList(kotlin.collections.CollectionsKt.plus(items, elements));
    }
}
