package app.effects2;

import app.shapes.ExprOperation;
import expr.DataType;
import expr.Environment2;
import expr.ExprNode;
import expr.NumericValue;

/**
 * Action of a mappable parameter's mapped/unmapped tile: a mapped value goes back to its plain
 * value, and a plain value is wrapped in a "mapped" call with a default map image.
 */
public final class PickerDataEffect implements ma.a_2 {
    public final boolean isMapped;
    public final DataType baseType;
    public final ExprNode instance;
    public final Environment2 env;
    public final Object nodeValue;
    public final NumericValue nodeRef;

    public PickerDataEffect(boolean isMapped, DataType baseType, ExprNode instance, Environment2 env, Object nodeValue, NumericValue nodeRef) {
        this.isMapped = isMapped;
        this.baseType = baseType;
        this.instance = instance;
        this.env = env;
        this.nodeValue = nodeValue;
        this.nodeRef = nodeRef;
    }

    @Override
    public Object p() {
        ExprOperation rewrite = isMapped ? ExprOperation.SIMPLIFY_MAPPED_2 : ExprOperation.SIMPLIFY_MAPPED;
        nodeRef.setNode(rewrite.rewriteExpr(instance));
        return kotlin.Unit.INSTANCE;
    }
}
