package collectionutils;

/** Stands in for kotlin.collections.EmptyList under a made-up name: INSTANCE is the real empty list. */
public final class NoItems {
    public static final java.util.List<Object> INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private NoItems() {
    }
}
