package da;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.SetsKt;

/** Stands in for kotlin.collections.SetsKt (the functions of _Sets.kt) under its shrunk name. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class g0_2 {
    private g0_2() {
    }

    /** minus(set, element). */
    public static Set a1(Set items, Object element) {
        return SetsKt.minus(items, element);
    }

    /** plus(set, elements). */
    public static LinkedHashSet b1(Set items, Iterable elements) {
        return new LinkedHashSet(SetsKt.plus(items, elements));
    }

    /** plus(set, element). */
    public static LinkedHashSet c1(Set items, Object element) {
        return new LinkedHashSet(SetsKt.plus(items, element));
    }

    /** plus(set, array of elements). */
    public static LinkedHashSet d1(Set items, Object[] elements) {
        return new LinkedHashSet(SetsKt.plus(items, elements));
    }
}
