package collections;

import java.util.List;

/** Stands in for kotlin.collections.CollectionsKt under a made-up name: collections.CollectionUtils2, with listOf, indices, plus and minus under its own names. */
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

    /** listOf(vararg elements), under other names. */
    public static List listOf(Object... elements) {
        return of(elements);
    }

    public static List listOfNonNull(Object... elements) {
        return of(elements);
    }

    /** listOf(element), under other names. */
    public static List singletonListOf(Object element) {
        return single(element);
    }

    public static List listOfSingle(Object element) {
        return single(element);
    }

    /** indices(collection). */
    public static kotlin.ranges.IntRange indices(java.util.Collection items) {
        return kotlin.collections.CollectionsKt.getIndices(items);
    }

    /** asReversed(list): a read-only view in reverse order. */
    public static List view(List items) {
        return kotlin.collections.CollectionsKt.asReversed(items);
    }

    /** minus(Iterable, elements). */
    public static List without(Iterable items, Iterable elements) {
        return kotlin.collections.CollectionsKt.minus(items, elements);
    }
}
