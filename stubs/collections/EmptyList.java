package collections;

/**
 * Stands in, under a made-up name, for Kotlin's empty read-only map (kotlin.collections.EmptyMap): every
 * caller hands INSTANCE on where a Map goes (layout alignment lines, a default map of parameters).
 */
@SuppressWarnings("rawtypes")
public final class EmptyList extends java.util.AbstractMap {
    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {
    }

    @Override
    public java.util.Set entrySet() {
        return java.util.Collections.emptySet();
    }
}
