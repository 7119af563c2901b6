/*
 * Function taking two vec2 parameters, x and y, each defaulting to (0, 0), and returning them in
 * that order as the two vectors of a Mat2.
 */
package expr;

import app.imagefx.ui.UiUtilsKt;
import linalg.Mat2;
import linalg.Vector2;
import n6.b_2;

public final class PointFunction extends AbstractFunction {

    public static final PointFunction instance = new PointFunction();
    public static final PointFunction Default = instance;

    public PointFunction() {
        super(UiUtilsKt.listOfNonNull(new FilterConfig[]{new FilterConfig("x", Vec2Type.instance, new Vector2(0.0f, 0.0f), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741816), new FilterConfig("y", Vec2Type.instance, new Vector2(0.0f, 0.0f), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741816)}), null, Mat2Type.instance, 2);
    }

    @Override
    public Value eval(Environment2 environment2, EvalContext evalContext) throws EvalException {
        b_2.B(evalContext, "evalContext");
        // Arguments are read under the names declared in the constructor; for example, x = (1, 0)
        // and y = (0, 1) give new Mat2((1, 0), (0, 1)). An EvalException from getVec2 propagates
        // to the caller.
        Vector2 x = Environment2.getVec2(environment2, "x");
        Vector2 y = Environment2.getVec2(environment2, "y");
        return new Value(new Mat2(x, y), null, 0, null, 14);
    }
}
