package app.helpers;

import java.util.LinkedHashSet;

/** Stands in for kotlin.collections.CollectionsKt under a made-up name: toLinkedHashSet is toCollection(items, LinkedHashSet()). */
public final class SetHelpers {
    private SetHelpers() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static LinkedHashSet toLinkedHashSet(Iterable items) {
        return (LinkedHashSet) kotlin.collections.CollectionsKt.toCollection(items, new LinkedHashSet());
    }
}
