/*
 * Supplies the ray-marching shader with a single rounded box, the plainest of these shapes.
 */
package app.effects4;

import animation.ParamTransformer;
import app.imagefx.ui.UiUtilsKt;
import expr.EffectParameters;

public final class CubeShape extends SdfShape {
    public static final CubeShape instance = new CubeShape();

    public CubeShape() {
        super("cube", new ParamTransformer(10, UiUtilsKt.singletonListOf(EffectParameters.roundednessParam.withValueOf(0.05d))), 2);
    }

    @Override // app.effects4.SdfShape
    public final String getSdfCode() {
        // Here the full roundness value is subtracted, where cube-spheres and cube-stair use only
        // half of theirs.
        return "float sdf(vec3 p, float roundness) {\n    return sdBox(p, vec3(.5)) - roundness;\n}            ";
    }
}
