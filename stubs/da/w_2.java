package da;

/**
 * Stands in for kotlin.collections.EmptyMap (whose type Java cannot name here) under its shrunk name:
 * an empty read-only Map, equal to every empty Map; x is the one instance.
 */
@SuppressWarnings("rawtypes")
public class w_2 extends java.util.AbstractMap {
    public static final w_2 x = new w_2();

    protected w_2() {
    }

    @Override
    public java.util.Set entrySet() {
        return java.util.Collections.emptySet();
    }
}
