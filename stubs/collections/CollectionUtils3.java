package collections;

import java.util.Collection;

/** Stands in for kotlin.collections.CollectionsKt under a made-up name: addAllTo is addAll(target, elements), elements first. */
public class CollectionUtils3 {
    protected CollectionUtils3() {
    }

    public static <T> boolean addAllTo(Iterable<? extends T> elements, Collection<? super T> target) {
        return kotlin.collections.CollectionsKt.addAll(target, elements);
    }
}
