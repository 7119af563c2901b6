package app.flow;

import java.util.List;

/** Stands in for kotlin.collections.CollectionsKt under a made-up name: getOrNull(list, index), index first. */
public class CollectionUtils {
    protected CollectionUtils() {
    }

    public static Object getOrNull(int index, List<?> items) {
        return kotlin.collections.CollectionsKt.getOrNull(items, index);
    }
}
