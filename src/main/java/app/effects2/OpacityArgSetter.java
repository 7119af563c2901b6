/*
 * Node mapper that rewrites one particular function call in an expression tree. When given a node
 * equal to the captured call, it returns a copy whose frame argument is a constant holding the
 * captured opacity, for example opacity 0.4 gives a frame argument of ConstantExpr(0.4). Every
 * other node yields null.
 */
package app.effects2;

import expr.ConstantExpr;
import expr.EffectParameters;
import expr.ExprNode;
import expr.FunCall;
import app.shapes.ExprOperation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpacityArgSetter extends Lambda implements Function1 {
    public final FunCall funCall;
    public final double opacity;

    public OpacityArgSetter(FunCall funCall, double d) {
        super(1);
        this.funCall = funCall;
        this.opacity = d;
    }

    // Returns a copy of the matching call with its frame argument set to the opacity, or null for other nodes.
    @Override
    public final Object invoke(Object obj) {
        ExprNode exprNode = (ExprNode) obj;
        FunCall funCall;
        ExprNode exprNode2;
        Intrinsics.checkNotNullParameter(exprNode, "node");
        FunCall funCall2 = this.funCall;
        // The match uses equals, so a distinct node that is equal to the captured call is
        // rewritten too.
        if (Intrinsics.areEqual(exprNode, funCall2)) {
            // The copy receives the new argument, so setNamedArgument never touches the node that
            // was passed in.
            ExprNode copy = exprNode.copy(ExprOperation.NULL_PARAM);
            if (copy instanceof FunCall) {
                funCall = (FunCall) copy;
            } else {
                funCall = null;
            }
            if (funCall != null) {
                String str = EffectParameters.frameParam.name;
                ConstantExpr constantExpr = new ConstantExpr(Double.valueOf(this.opacity));
                funCall.setNamedArgument(constantExpr, str);
                exprNode2 = funCall;
            } else {
                // A copy that is not a FunCall is returned as it is, without the frame argument.
                exprNode2 = copy;
            }
            return exprNode2;
        }
        return null;
    }
}
