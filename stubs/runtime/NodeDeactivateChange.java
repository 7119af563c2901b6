package runtime;

/** Stand-in (stubs/) for the change that deactivates a node when the recorded changes are applied: kind and node. */
public final class NodeDeactivateChange {
    public final int kind;
    public final Object node;

    public NodeDeactivateChange(int kind, Object node) {
        this.kind = kind;
        this.node = node;
    }
}
