package collections;

/** Stands in for kotlin.collections.CollectionsKt under a made-up name: a CollectionUtils3 (addAllTo is addAll(target, elements), elements first). */
public class CollectionOps extends CollectionUtils3 {
    protected CollectionOps() {
    }
}
