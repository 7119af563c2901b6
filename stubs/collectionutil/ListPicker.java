package collectionutil;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stands in for kotlin.collections.CollectionsKt.last under a made-up name. */
public final class ListPicker {
    private ListPicker() {
    }

    public static Object pick(List<?> list) {
        return CollectionsKt.last(list);
    }
}
