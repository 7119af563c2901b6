package da;

import java.util.Comparator;
import java.util.List;

/** Stands in for kotlin.collections.CollectionsKt (MutableCollectionsJVM.kt) under its shrunk name. */
public final class r_2 {
    private r_2() {
    }

    /** sortWith(list, comparator). */
    public static <T> void m1(List<T> items, Comparator<? super T> comparator) {
        kotlin.collections.CollectionsKt.sortWith(items, comparator);
    }
}
