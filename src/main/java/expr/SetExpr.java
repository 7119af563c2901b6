/*
 * Assignment node printed as "(set! name expr)", whose one child is the expression assigned to
 * name; unlike FunCall, its constructor registers no children.
 */
package expr;

public final class SetExpr extends ExprNode {
    public final ExprNode expr;
    public final String name;

    public SetExpr(ExprNode exprNode, String name) {
        super();
        n6.b_2.B(name, "name");
        n6.b_2.B(exprNode, "expr");
        this.name = name;
        this.expr = exprNode;
    }

    @Override
    public final ExprNode copy(kotlin.jvm.functions.Function1 evaluator) {
        n6.b_2.B(evaluator, "transform");
        ExprNode exprNode = (ExprNode) evaluator.invoke(this);
        if (exprNode == null) {
            exprNode = new SetExpr(this.expr.copy(evaluator), this.name);
            exprNode.copyFrom(this);
        }
        return exprNode;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("(set! ");
        builder.append(this.name);
        builder.append(' ');
        builder.append(this.expr);
        builder.append(')');
        return builder.toString();
    }
}
