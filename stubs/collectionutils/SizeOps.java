package collectionutils;

/** Stands in for kotlin.collections.CollectionsKt under a made-up name: the members of collections.CollectionUtils. */
public class SizeOps extends collections.CollectionUtils {
}
