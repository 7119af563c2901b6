package util;

import java.util.List;

/** Stands in for kotlin.collections.CollectionsKt under a made-up name: popLast is removeLast, toIterable and toIterable2 are asReversed. */
public class CollectionUtils3 {
    protected CollectionUtils3() {
    }

    public static Object popLast(List<?> items) {
        return kotlin.collections.CollectionsKt.removeLast(items);
    }

    public static List<?> toIterable(List<?> items) {
        return kotlin.collections.CollectionsKt.asReversed(items);
    }

    public static List<?> toIterable2(List<?> items) {
        return kotlin.collections.CollectionsKt.asReversed(items);
    }
}
