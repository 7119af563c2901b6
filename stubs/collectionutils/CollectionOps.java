package collectionutils;

/** Stands in for kotlin.collections.CollectionsKt under a made-up name: addAll is addAll(target, elements), elements first. */
public class CollectionOps extends collections.CollectionUtils3 {
    public static <T> boolean addAll(Iterable<? extends T> elements, java.util.Collection<? super T> target) {
        return addAllTo(elements, target);
    }
}
