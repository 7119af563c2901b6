package da;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** Stands in for kotlin.collections.CollectionsKt (MutableCollections.kt) under its shrunk name. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class s_2 {
    private s_2() {
    }

    /** addAll(target, elements): the shrunk form takes the elements first. */
    public static boolean o1(Iterable elements, Collection target) {
        return kotlin.collections.CollectionsKt.addAll(target, elements);
    }

    /** removeAll(list, predicate). */
    public static boolean u1(List items, Function1 predicate) {
        return kotlin.collections.CollectionsKt.removeAll(items, predicate);
    }

    /** removeLast(list). */
    public static Object v1(List items) {
        return kotlin.collections.CollectionsKt.removeLast(items);
    }
}
