package collections;

import java.util.List;

/** Stands in for kotlin.collections.CollectionsKt under a made-up name: collections.CollectionUtils2, with listOf, plus and minus under its own names. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Lists extends CollectionUtils2 {
    /** listOf(vararg elements). */
    public static List of(Object... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** listOf(element). */
    public static List single(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** minus(Iterable, elements). */
    public static List without(Iterable items, Iterable elements) {
        return kotlin.collections.CollectionsKt.minus(items, elements);
    }
}
