/*
 * Holds one ConsCell, set at construction and never reassigned.
 */
package expr;

public final class NodeHolder {
    public final ConsCell node;

    public NodeHolder(ConsCell node) {
        this.node = node;
    }
}
