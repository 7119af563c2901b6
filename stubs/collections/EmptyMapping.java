package collections;

import java.util.Map;

/** Stands in for kotlin.collections.EmptyMap under a made-up name: INSTANCE is the empty map da.w_2.x. */
public final class EmptyMapping {
    public static final Map INSTANCE = da.w_2.x;

    private EmptyMapping() {
    }
}
