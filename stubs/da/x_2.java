package da;

/**
 * Stands in for kotlin.collections.EmptySet (whose type Java cannot name here) under its shrunk name:
 * an empty read-only Set, equal to every empty Set; x is the one instance.
 */
@SuppressWarnings("rawtypes")
public class x_2 extends java.util.AbstractSet {
    public static final x_2 x = new x_2();

    protected x_2() {
    }

    @Override
    public java.util.Iterator iterator() {
        return java.util.Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
