/*
 * A function that takes four vec4 arguments named x, y, z and w and produces a Mat4 value from
 * them.
 */
package expr;

import linalg.FloatRect;
import linalg.Mat4;

public final class Vec4Constructor extends AbstractFunction {
    public static final Vec4Constructor INSTANCE = new Vec4Constructor();
    public static final Vec4Constructor Default = INSTANCE;

    public Vec4Constructor() {
        // Each parameter has type vec4 and a FloatRect default built from four zeros; the declared
        // result type is Mat4Type.
        super(h6.a_2.F0(new FilterConfig[]{
                new FilterConfig("x", Vec4Type.INSTANCE, new FloatRect(0.0f, 0.0f, 0.0f, 0.0f, 15), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741816),
                new FilterConfig("y", Vec4Type.INSTANCE, new FloatRect(0.0f, 0.0f, 0.0f, 0.0f, 15), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741816),
                new FilterConfig("z", Vec4Type.INSTANCE, new FloatRect(0.0f, 0.0f, 0.0f, 0.0f, 15), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741816),
                new FilterConfig("w", Vec4Type.INSTANCE, new FloatRect(0.0f, 0.0f, 0.0f, 0.0f, 15), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741816)}),
                null, Mat4Type.INSTANCE, 2);
    }

    @Override // expr.AbstractFunction
    public final Value eval(Environment2 environment2, EvalContext evalContext) throws EvalException {
        n6.b_2.B(evalContext, "evalContext");
        FloatRect vec4OrDefault = environment2.getVec4OrDefault("x", null);
        FloatRect vec4OrDefault2 = environment2.getVec4OrDefault("y", null);
        FloatRect vec4OrDefault3 = environment2.getVec4OrDefault("z", null);
        return new Value(new Mat4(vec4OrDefault, vec4OrDefault2, vec4OrDefault3, environment2.getVec4OrDefault("w", null)), null, 0, null, 14);
    }
}
