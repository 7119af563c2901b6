package app.collections;

/** Stands in for kotlin.collections.CollectionsKt under a made-up name: collections.CollectionUtils, with toArrayList (toMutableList). */
@SuppressWarnings({"rawtypes", "unchecked"})
public class CollectionUtils extends collections.CollectionUtils {
    public static java.util.ArrayList toArrayList(java.util.Collection items) {
        return new java.util.ArrayList(items);
    }
}
