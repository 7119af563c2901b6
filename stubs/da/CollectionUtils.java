package da;

/** Stands in for kotlin.collections.CollectionsKt under a made-up name: collections.CollectionUtils, with indexed (withIndex). */
public class CollectionUtils extends collections.CollectionUtils {
    public static IndexedIterable indexed(Iterable<?> items) {
        return new IndexedIterable(items);
    }
}
