/*
 * Immutable holder pairing an expression node with an int index.
 */
package expr;

import n6.b_2;

public final class NodeWrapper {
    public final ExprNode node;
    public final int index;

    public NodeWrapper(ExprNode node, int index) {
        b_2.B(node, "node");
        this.node = node;
        this.index = index;
    }
}
