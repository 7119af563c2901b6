/*
 * Supplies the shader with a solid that joins a box and an octahedron, taking the smaller of their
 * two distances so either surface shows.
 */
package app.effects4;

import animation.ParamTransformer;
import app.imagefx.ui.UiUtilsKt;
import expr.EffectParameters;

public final class CubeOctahedronShape extends SdfShape {
    public static final CubeOctahedronShape instance = new CubeOctahedronShape();

    public CubeOctahedronShape() {
        super("cube-octahedron", new ParamTransformer(10, UiUtilsKt.singletonListOf(EffectParameters.roundednessParam.withValueOf(0.05d))), 2);
    }

    @Override // app.effects4.SdfShape
    public final String getSdfCode() {
        // Subtracting roundness, 0.05 by default, inflates the union by that amount and rounds its
        // edges.
        return "float sdf(vec3 p, float roundness) {\n    return min(sdBox(p, vec3(.5)), sdOctahedron(p, 1.0)) - roundness;\n}            ";
    }
}
