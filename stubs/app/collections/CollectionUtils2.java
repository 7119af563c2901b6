package app.collections;

/** Stands in for kotlin.collections.CollectionsKt under a made-up name: the members of collections.CollectionUtils2. */
public class CollectionUtils2 extends collections.CollectionUtils2 {
}
