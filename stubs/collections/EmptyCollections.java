package collections;

import java.util.List;

/** Stands in for kotlin.collections.EmptyList under a made-up name: INSTANCE and EMPTY_LIST are the real empty list (da.v_2.x). */
public class EmptyCollections {
    public static final List INSTANCE = da.v_2.x;
    public static final List EMPTY_LIST = INSTANCE;

    protected EmptyCollections() {
    }
}
