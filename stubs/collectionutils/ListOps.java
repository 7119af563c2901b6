package collectionutils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stands in for kotlin.collections.CollectionsKt under a made-up name: collections.CollectionUtils2, with its own names for plus, filterNotNull, last and dropLast. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ListOps extends collections.CollectionUtils2 {
    /** plus(Collection, element). */
    public static ArrayList plusElement(Collection items, Object element) {
        return new ArrayList(kotlin.collections.CollectionsKt.plus(items, element));
    }

    /** plus(Collection, Iterable). */
    public static ArrayList plusAll(Collection items, Iterable elements) {
        return plus(items, elements);
    }

    /** filterNotNull(Iterable). */
    public static List filterNotNull(Iterable items) {
        return kotlin.collections.CollectionsKt.filterNotNull(items);
    }

    /** last(List). */
    public static Object last(List items) {
        return kotlin.collections.CollectionsKt.last(items);
    }

    /** dropLast(List, 1). */
    public static List dropLast(List items) {
        return kotlin.collections.CollectionsKt.dropLast(items, 1);
    }
}
