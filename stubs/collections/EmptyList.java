package collections;

/**
 * Stands in, under a made-up name, for Kotlin's empty read-only map (kotlin.collections.EmptyMap): every
 * caller hands INSTANCE on where a Map goes (layout alignment lines, a default map of parameters). It is
 * a da.w_2, the map's shrunk name.
 */
public final class EmptyList extends da.w_2 {
    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {
    }
}
