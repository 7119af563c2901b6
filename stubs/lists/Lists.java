package lists;

/** Stands in for kotlin.collections.CollectionsKt under a made-up name: a collections.Lists. */
public class Lists extends collections.Lists {
}
