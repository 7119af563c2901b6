package collections;

/** Stands in for kotlin.collections.EmptyList under a made-up name: an empty read-only list, equal to every empty list; INSTANCE and EMPTY_LIST are it. */
@SuppressWarnings("rawtypes")
public final class EmptyCollections extends java.util.AbstractList {
    public static final EmptyCollections INSTANCE = new EmptyCollections();
    public static final EmptyCollections EMPTY_LIST = INSTANCE;

    private EmptyCollections() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
