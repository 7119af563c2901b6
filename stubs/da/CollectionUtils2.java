package da;

import java.util.Collection;
import java.util.List;

/** Stands in for kotlin.collections.CollectionsKt under a made-up name: collections.CollectionUtils2, with sizeOrDefault, last and plus(element). */
@SuppressWarnings({"rawtypes", "unchecked"})
public class CollectionUtils2 extends collections.CollectionUtils2 {
    /** collectionSizeOrDefault(items, 10). */
    public static int sizeOrDefault(Iterable items) {
        return collections.CollectionUtils.collectionSizeOrDefault(items);
    }

    /** last(List). */
    public static Object last(List items) {
        return kotlin.collections.CollectionsKt.last(items);
    }

    /** plus(Collection, element). */
    public static List plus(Collection items, Object element) {
        return kotlin.collections.CollectionsKt.plus(items, element);
    }
}
