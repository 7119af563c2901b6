package da;

import java.util.Set;

/** Stands in for kotlin.collections.SetsKt under a made-up name: plus(set, element). */
public class SetUtils {
    protected SetUtils() {
    }

    public static <T> Set<T> plus(Set<? extends T> items, T element) {
        return kotlin.collections.SetsKt.plus(items, element);
    }
}
