/*
 * Pairs an expression node with a name, each set once in the constructor and final afterwards.
 */
package expr;

public final class NamedNodeRef extends na.e_2 {
    public final String name;
    public final ExprNode node;

    public NamedNodeRef(ExprNode exprNode, String str) {
        super();
        n6.b_2.B(exprNode, "node");
        n6.b_2.B(str, "name");
        this.node = exprNode;
        this.name = str;
    }
}
