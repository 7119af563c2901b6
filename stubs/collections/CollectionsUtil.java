package collections;

/** Stands in for kotlin.collections.CollectionsKt under a made-up name: a collections.Lists. */
public class CollectionsUtil extends Lists {
}
