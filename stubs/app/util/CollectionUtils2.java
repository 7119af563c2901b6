package app.util;

import java.util.ArrayList;
import java.util.List;

/** Stands in for kotlin.collections.CollectionsKt under a made-up name: collections.CollectionUtils2, with first and windowed(2). */
@SuppressWarnings({"rawtypes", "unchecked"})
public class CollectionUtils2 extends collections.CollectionUtils2 {
    /** first(List): the keyframe that a loop-back video appends, so that it ends where it began. */
    public static Object lastElement(List items) {
        return kotlin.collections.CollectionsKt.first(items);
    }

    /** windowed(List, 2): each element with the next, as two-element lists. */
    public static ArrayList windowedPairs(List items) {
        return new ArrayList(kotlin.collections.CollectionsKt.windowed(items, 2, 1, false));
    }
}
