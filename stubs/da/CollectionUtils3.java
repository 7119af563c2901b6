package da;

import java.util.List;

/** Stands in for kotlin.collections.CollectionsKt under a made-up name: clearAll pops the last element (removeLast). */
public class CollectionUtils3 {
    protected CollectionUtils3() {
    }

    public static Object clearAll(List<?> items) {
        return kotlin.collections.CollectionsKt.removeLast(items);
    }
}
