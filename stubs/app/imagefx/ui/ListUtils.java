package app.imagefx.ui;

/** Stands in for kotlin.collections.CollectionsKt (listOf, indices) under a made-up name: a collections.Lists. */
public class ListUtils extends collections.Lists {
}
