/*
 * Holder of a single expression node that stays fixed after construction.
 */
package expr;

import n6.b_2;

public final class UnaryNodeWrapperAlt {
    public final ExprNode node;

    public UnaryNodeWrapperAlt(ExprNode node) {
        b_2.B(node, "node");
        this.node = node;
    }
}
