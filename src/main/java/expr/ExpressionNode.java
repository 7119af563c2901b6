package expr;

public abstract class ExpressionNode extends EvalTask {
    public ma.a_2 result = null;

    public ExpressionNode(ExprNode exprNode, int i, int i2, int i3, TimingStats evalSource) {
        // EvalTask checks expr and evalType first, so bad input never reaches the fields.
        super(exprNode, i, i2, i3, evalSource);
    }
}
