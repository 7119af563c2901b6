package util;

import java.util.List;

/** Stands in for kotlin.collections.CollectionsKt under a made-up name: singleton is listOf(element), overflow throwIndexOverflow. */
public class Misc {
    protected Misc() {
    }

    public static <T> List<T> singleton(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static void overflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
