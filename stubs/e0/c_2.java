package e0;

/**
 * Stand-in (stubs/) for Compose's Applier under its obfuscated name: the composer's hands on the node
 * tree (the real Applier, which the Kotlin composables see). It walks down into a node, back up, and inserts, sets or clears children of the node it
 * stands on. compose.runtime.internal.Applier extends it; ApplierImpl implements both.
 */
public interface c_2 extends androidx.compose.runtime.Applier<Object> {
    Object getCurrent();

    void down(Object node);

    /** down, under its obfuscated name. */
    default void b(Object node) {
        down(node);
    }

    void up();

    int childCount();

    void insertTopDown(int index, Object node);

    void insertTopDown(Object node);

    void set(int index, Object node);

    void clear();
}
