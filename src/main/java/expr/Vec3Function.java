/*
 * Function taking three vec3 parameters, x, y and z, each defaulting to a zero Vec3. It combines
 * them in that order into a Mat3, matching its declared Mat3Type result.
 */
package expr;

import app.imagefx.ui.UiUtilsKt;
import linalg.Mat3;
import linalg.Vec3;
import n6.b_2;

public final class Vec3Function extends AbstractFunction {
    public static final Vec3Function instance = new Vec3Function();
    public static final Vec3Function Default = instance;

    public Vec3Function() {
        // Each parameter gets its own newly built default Vec3, so no two parameters share a
        // default object.
        super(UiUtilsKt.listOfNonNull(
                new FilterConfig("x", Vec3Type.instance, new Vec3(0.0f, 0.0f, 0.0f, 7), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741816),
                new FilterConfig("y", Vec3Type.instance, new Vec3(0.0f, 0.0f, 0.0f, 7), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741816),
                new FilterConfig("z", Vec3Type.instance, new Vec3(0.0f, 0.0f, 0.0f, 7), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741816)
        ), null, Mat3Type.instance, 2);
    }

    @Override
    public Value eval(Environment2 environment, EvalContext evalContext) throws EvalException {
        b_2.B(evalContext, "evalContext");
        // Arguments are read under the names declared in the constructor, and the order x, y, z
        // fixes each vector's position in the Mat3. An EvalException from getVec3 propagates to
        // the caller.
        return new Value(new Mat3(Environment2.getVec3(environment, "x"), Environment2.getVec3(environment, "y"), Environment2.getVec3(environment, "z")), null, 0, null, 14);
    }
}
