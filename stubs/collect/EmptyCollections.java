package collect;

/** Stands in for kotlin.collections.EmptyList under a made-up name: a collections.EmptyCollections. */
public class EmptyCollections extends collections.EmptyCollections {
}
