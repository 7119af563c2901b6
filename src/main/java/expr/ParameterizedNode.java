/*
 * Pairs an expression node with a list of parameters; both are required when it is built, and the
 * list reference is stored as given.
 */
package expr;

import java.util.List;

public final class ParameterizedNode extends na.e_2 {
    public final ExprNode node;
    public final List parameters;

    public ParameterizedNode(ExprNode exprNode, List list) {
        super();
        n6.b_2.B(exprNode, "node");
        n6.b_2.B(list, "parameters");
        this.node = exprNode;
        this.parameters = list;
    }
}
