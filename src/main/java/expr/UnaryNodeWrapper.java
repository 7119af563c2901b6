package expr;

import app.ui2.ComposeHelpersKt;
import n6.b_2;

/**
 * Holds a single expression node and nothing else.
 */
public final class UnaryNodeWrapper extends ComposeHelpersKt {
    public final ExprNode node;

    public UnaryNodeWrapper(ExprNode node) {
        b_2.B(node, "node");
        this.node = node;
    }
}
