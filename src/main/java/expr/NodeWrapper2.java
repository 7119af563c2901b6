/*
 * Holds a single expression node, supplied when the wrapper is built.
 */
package expr;

public final class NodeWrapper2 extends na.e_2 {
    public final ExprNode node;

    public NodeWrapper2(ExprNode exprNode) {
        super();
        n6.b_2.B(exprNode, "node");
        this.node = exprNode;
    }
}
