/*
 * Static helpers that forward to Kotlin's collection functions, either on CollectionsKt directly
 * or through da.t_2's shrunk members. filter and mapAll instead loop over the items themselves,
 * each filling a new ArrayList in iteration order.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Stands in for kotlin.collections.CollectionsKt under a made-up name; each member hands on to the
 * real function named in its comment. The other made-up CollectionUtils2 classes extend it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class CollectionUtils2 {
    protected CollectionUtils2() {
    }

    /** plus(Collection, Iterable). */
    public static ArrayList plus(Collection items, Iterable elements) {
        return da.t_2.W1(items, elements);
    }

    /** plus(Iterable, Iterable). */
    public static ArrayList plus(Iterable items, Iterable elements) {
        return da.t_2.W1(items, elements);
    }

    /** plus(Iterable, Iterable). */
    public static List concat(Iterable items, Iterable elements) {
        return CollectionsKt.plus(items, elements);
    }

    /** plus(Collection, element). */
    public static List addItem(Collection items, Object element) {
        return da.t_2.X1(items, element);
    }

    /** minus(Iterable, element). */
    public static List removeItem(Iterable items, Object element) {
        return da.t_2.S1(items, element);
    }

    /** joinToString with Kotlin's default-argument mask: bit 0 separator ... bit 5 transform. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                      Function1 transform, int mask) {
        return da.t_2.K1(items, separator, prefix, postfix, transform, mask);
    }

    /** joinToString, as above. */
    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                              Function1 transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }

    /** toMutableList(Collection). */
    public static ArrayList copyList(Collection items) {
        return da.t_2.k2(items);
    }

    /** toMutableList(Collection). */
    public static ArrayList toArrayList(Collection items) {
        return da.t_2.k2(items);
    }

    /** toList(Iterable). */
    public static List toList(Iterable items) {
        return da.t_2.j2(items);
    }

    /** toSet(Iterable). */
    public static Set toSet(Iterable items) {
        return da.t_2.n2(items);
    }

    /** requireNoNulls(List). */
    public static List requireList(List items) {
        return CollectionsKt.requireNoNulls(items);
    }

    /** distinct(Iterable). */
    public static List distinct(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    /** asSequence(Iterable). */
    public static Sequence asSequence(Iterable items) {
        return CollectionsKt.asSequence(items);
    }

    /** filter(Iterable, predicate). */
    public static List filter(Iterable items, Function1 predicate) {
        ArrayList result = new ArrayList();
        for (Object item : items) {
            if ((Boolean) predicate.invoke(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /** map(Iterable, transform). */
    public static List mapAll(Iterable items, Function1 transform) {
        ArrayList result = new ArrayList();
        for (Object item : items) {
            result.add(transform.invoke(item));
        }
        return result;
    }

    /** take(Iterable, n). */
    public static List take(Iterable items, int n) {
        return da.t_2.f2(items, n);
    }

    /** maxWithOrNull(Iterable, Comparator). */
    public static Object maxWithOrNull(Iterable items, Comparator comparator) {
        return CollectionsKt.maxWithOrNull(items, comparator);
    }

    /** first(Iterable). */
    public static Object first(Iterable items) {
        return da.t_2.D1(items);
    }

    /** firstOrNull(Iterable). */
    public static Object firstOrNull(Iterable items) {
        return da.t_2.F1(items);
    }

    /** lastOrNull(List). */
    public static Object lastOrNull(List items) {
        return CollectionsKt.lastOrNull(items);
    }

    /** single(Iterable). */
    public static Object single(Iterable items) {
        return CollectionsKt.single(items);
    }

    /** contains(Iterable, element). */
    public static boolean contains(Iterable items, Object element) {
        return da.t_2.y1(items, element);
    }
}
