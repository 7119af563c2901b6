package da;

import java.util.List;
import kotlin.collections.ArraysKt;

/** Stands in for kotlin.collections.ArraysKt under its shrunk name; each member hands on to the real function in its comment. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class p_2 {
    private p_2() {
    }

    /** asList(array). */
    public static List A1(Object[] items) {
        return ArraysKt.asList(items);
    }

    /** filterNotNull(array). */
    public static java.util.ArrayList L1(Object[] items) {
        return (java.util.ArrayList) ArraysKt.filterNotNull(items);
    }

    /** first(array). */
    public static Object M1(Object[] items) {
        return ArraysKt.first(items);
    }

    /** first(array). */
    public static Object N1(Object[] items) {
        return ArraysKt.first(items);
    }

    /** reversedArray(int array). */
    public static int[] S1(int[] items) {
        return ArraysKt.reversedArray(items);
    }

    /** toList(array). */
    public static List X1(Object[] items) {
        return ArraysKt.toList(items);
    }

    /** toList(boolean array). */
    public static List Y1(boolean[] items) {
        return ArraysKt.toList(items);
    }
}
