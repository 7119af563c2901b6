package expr;

import animation.AnimationHelpers;

public abstract class ExpressionNode extends EvalTask {
    public ma.a_2 result = null;

    public ExpressionNode(ExprNode exprNode, int i, int i2, int i3, EvalSource evalSource) {
        // Both checks run before the superclass constructor, so bad input never reaches it.
        n6.b_2.B(exprNode, "expr");
        AnimationHelpers.requireNonNullField(i3, "evalType");
        super(exprNode, i, i2, i3, evalSource);
    }
}
