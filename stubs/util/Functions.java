package util;

/** Stands in for kotlin.collections.CollectionsKt (listOf) under a made-up name: a collections.Lists. */
public class Functions extends collections.Lists {
}
