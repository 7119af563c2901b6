/*
 * An abstract function with numeric parameters x, y and z, each defaulting to 0.0. It builds a
 * Vec3 from them as floats and returns it as the payload of a new Value.
 */
package expr;

import linalg.Vec3;
import app.imagefx.ui.UiUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class Vec3Expr extends AbstractFunction {
    public final String xName;
    public final String yName;
    public final String zName;

    public Vec3Expr() {
        super(UiUtilsKt.listOfNonNull(new FilterConfig[]{new FilterConfig("x", new NumberType(), Double.valueOf(0.0), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741816), new FilterConfig("y", new NumberType(), Double.valueOf(0.0), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741816), new FilterConfig("z", new NumberType(), Double.valueOf(0.0), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741816)}), null, new NumberType(), 2);
        this.xName = "x";
        this.yName = "y";
        this.zName = "z";
    }

    @Override // expr.Function
    public final Value eval(Environment2 environment2, EvalContext evalContext) throws EvalException {
        Intrinsics.checkNotNullParameter(evalContext, "evalContext");
        // Components are read in x, y, z order and narrowed to float, so out-of-range doubles
        // saturate; a double 1e40 becomes float Infinity.
        Vec3 vec3 = new Vec3(environment2.getNumber(this.xName).floatValue(), environment2.getNumber(this.yName).floatValue(), environment2.getNumber(this.zName).floatValue());
        if ((Object) vec3 instanceof Value) {
            return (Value) (Object) vec3;
        }
        return new Value(vec3, null, 0, null, 14);
    }
}
