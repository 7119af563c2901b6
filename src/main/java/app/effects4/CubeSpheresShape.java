/*
 * Supplies a small box with a sphere at each of its eight corners; abs(p) folds all eight into one
 * octant, so only one sphere is evaluated.
 */
package app.effects4;

import animation.ParamTransformer;
import app.imagefx.ui.UiUtilsKt;
import expr.EffectParameters;

public final class CubeSpheresShape extends SdfShape {
    public static final CubeSpheresShape instance = new CubeSpheresShape();

    public CubeSpheresShape() {
        super("cube-spheres", new ParamTransformer(10, UiUtilsKt.singletonListOf(EffectParameters.radiusParam.withValueOf(0.25d))), 2);
    }

    @Override // app.effects4.SdfShape
    public final String getSdfCode() {
        // The sphere radius is half the parameter, so the default 0.25 gives spheres of radius
        // 0.125 centred at (±0.25, ±0.25, ±0.25).
        return "float sdf(vec3 p, float radius) {\n    return min(sdBox(p, vec3(.25)), length(abs(p)-vec3(.25))-radius*0.5);\n}            ";
    }
}
