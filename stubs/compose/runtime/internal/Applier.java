package compose.runtime.internal;

/**
 * Stand-in (stubs/) for Compose's Applier: the composer's hands on the node tree. It walks down into
 * a node, back up, and inserts, sets or clears children of the node it stands on.
 */
public interface Applier {
    Object getCurrent();

    void down(Object node);

    void up();

    int childCount();

    void insertTopDown(int index, Object node);

    void insertTopDown(Object node);

    void set(int index, Object node);

    void clear();
}
