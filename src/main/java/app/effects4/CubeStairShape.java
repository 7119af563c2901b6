/*
 * Supplies a stair-like block made as the union of four boxes, with a mirror fold so one set of
 * boxes covers both halves.
 */
package app.effects4;

import animation.ParamTransformer;
import app.imagefx.ui.UiUtilsKt;
import expr.EffectParameters;

public final class CubeStairShape extends SdfShape {
    public static final CubeStairShape instance = new CubeStairShape();

    public CubeStairShape() {
        super("cube-stair", new ParamTransformer(10, UiUtilsKt.singletonListOf(EffectParameters.roundednessParam.withValueOf(0.05d))), 2);
    }

    @Override // app.effects4.SdfShape
    public final String getSdfCode() {
        // After the axis swap p becomes (x, -z, y), and the x>z swap mirrors points across the
        // plane x = z, making the shape symmetric there; box sizes use d3 = 1/6 and d6 = 1/12, and
        // the default roundness 0.05 inflates the result by only 0.025.
        return "            float sdf(vec3 p, float roundness) {\n                float d3 = 1./6.;\n                float d6 = d3 * 0.5;\n                p.xyz = vec3(p.x, -p.z, p.y);\n                \n                if (p.x>p.z) { p.xyz = p.zyx; }\n//                if (p.x>p.y && p.x>p.z) { p.xyz = p.yxz; }\n//                else if (p.z>p.y && p.z>p.x) { p.xyz = p.yzx; }\n                \n                float d = sdBox(p - vec3(d6, d3, d6), vec3(d3, d6, d3));\n                d = min(d, sdBox(p - vec3(d3, 0.0, d3), vec3(d6, 0.25, d6)));\n                d = min(d, sdBox(p - vec3(0.0, d3, d3), vec3(0.25, d6, d6)));\n                d = min(d, sdBox(p - vec3(0.0, 0.0, d3), vec3(d6, d6, d6)));\n                return d - roundness*0.5;\n            }            ";
    }
}
