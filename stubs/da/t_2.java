/*
 * Each member hands its arguments to the Kotlin collection function named in its comment; the
 * exceptions are withIndex and the copying plus, minus and toMutableList forms.
 */
package da;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for kotlin.collections.CollectionsKt (the functions of _Collections.kt) under its
 * shrunk name; each member hands on to the real function named in its comment.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class t_2 {
    private t_2() {
    }

    /** contains(Iterable, element). */
    public static boolean y1(Iterable items, Object element) {
        return CollectionsKt.contains(items, element);
    }

    /** singleOrNull(Iterable). */
    public static Object c2(Iterable items) {
        return CollectionsKt.singleOrNull(items);
    }

    /** first(Iterable). */
    public static Object D1(Iterable items) {
        return CollectionsKt.first(items);
    }

    /** first(List). */
    public static Object E1(List items) {
        return CollectionsKt.first(items);
    }

    /** firstOrNull(Iterable). */
    public static Object F1(Iterable items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** getOrNull(List, index). */
    public static Object H1(int index, List items) {
        return CollectionsKt.getOrNull(items, index);
    }

    /** joinTo(Iterable, buffer, ...) with Kotlin's default-argument mask: bit 0 buffer ... bit 6 transform. */
    public static Appendable J1(Iterable items, Appendable buffer, CharSequence separator, CharSequence prefix,
                                CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinTo(items, buffer, (mask & 2) != 0 ? ", " : separator, (mask & 4) != 0 ? "" : prefix,
                (mask & 8) != 0 ? "" : postfix, -1, "...", (mask & 64) != 0 ? null : transform);
    }

    /** joinToString(Iterable, ...) with Kotlin's default-argument mask: bit 0 separator ... bit 5 transform. */
    public static String K1(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                            Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /** last(List). */
    public static Object M1(List items) {
        return CollectionsKt.last(items);
    }

    /** last(List). */
    public static Object N1(List items) {
        return M1(items);
    }

    /** minus(Iterable, element). */
    public static ArrayList S1(Iterable items, Object element) {
        return new ArrayList(CollectionsKt.minus(items, element));
    }

    /** plus(Collection, Iterable). */
    public static ArrayList W1(Collection items, Iterable elements) {
        return new ArrayList(CollectionsKt.plus(items, elements));
    }

    /** plus(Iterable, Iterable). */
    public static ArrayList W1(Iterable items, Iterable elements) {
        return new ArrayList(CollectionsKt.plus(items, elements));
    }

    /** plus(Collection, element). */
    public static ArrayList X1(Collection items, Object element) {
        return new ArrayList(CollectionsKt.plus(items, element));
    }

    /** random(Collection, Random). */
    public static Object Y1(Collection items, kotlin.random.Random random) {
        return CollectionsKt.random(items, random);
    }

    /** single(List). */
    public static Object b2(List items) {
        return CollectionsKt.single(items);
    }

    /** singleOrNull(List). */
    public static Object d2(List items) {
        return CollectionsKt.singleOrNull(items);
    }

    /** sortedWith(Iterable, Comparator). */
    public static List e2(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** take(Iterable, n). */
    public static List f2(Iterable items, int n) {
        return CollectionsKt.take(items, n);
    }

    /** toList(Iterable). */
    public static List j2(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** toMutableList(Collection). */
    public static ArrayList k2(Collection items) {
        return new ArrayList(items);
    }

    /** toSet(Iterable). */
    public static Set n2(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    /** withIndex(Iterable): each element as a y_2 (IndexedValue) of its index and value. */
    public static Iterable p2(Iterable items) {
        // Unlike Kotlin's withIndex, which yields kotlin.collections.IndexedValue, this yields
        // da.y_2 pairs. Each iteration makes a fresh iterator whose index starts at 0.
        return () -> new Iterator() {
            private final Iterator source = items.iterator();
            private int index;

            @Override
            public boolean hasNext() {
                return source.hasNext();
            }

            @Override
            public Object next() {
                // Kotlin's IndexingIterator throws ArithmeticException when the index overflows
                // past Int.MAX_VALUE. This stub has no such check, so the index wraps negative.
                return new y_2(index++, source.next());
            }
        };
    }
}
