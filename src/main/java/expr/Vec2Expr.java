/*
 * An abstract function with numeric parameters x and y, each defaulting to 0.0. It builds a
 * Vector2 from them as floats and returns it as the payload of a new Value.
 */
package expr;

import linalg.Vector2;
import app.imagefx.ui.UiUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class Vec2Expr extends AbstractFunction {
    public final String xName;
    public final String yName;

    public Vec2Expr() {
        super(UiUtilsKt.listOfNonNull(new FilterConfig[]{new FilterConfig("x", new NumberType(), Double.valueOf(0.0), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741816), new FilterConfig("y", new NumberType(), Double.valueOf(0.0), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741816)}), null, new NumberType(), 2);
        this.xName = "x";
        this.yName = "y";
    }

    @Override // expr.Function
    public final Value eval(Environment2 environment2, EvalContext evalContext) throws EvalException {
        Intrinsics.checkNotNullParameter(evalContext, "evalContext");
        // Each number is narrowed with floatValue, so doubles lose precision; a double 0.1 becomes
        // the nearest float to 0.1.
        Vector2 vector2 = new Vector2(environment2.getNumber(this.xName).floatValue(), environment2.getNumber(this.yName).floatValue());
        if ((Object) vector2 instanceof Value) {
            return (Value) (Object) vector2;
        }
        return new Value(vector2, null, 0, null, 14);
    }
}
