/*
 * Defines a torus SdfShape with one parameter, radius, which defaults to 0.15 and is passed to
 * sdTorus alongside a fixed 0.5.
 */
package app.effects4;

import animation.ParamTransformer;
import app.imagefx.ui.UiUtilsKt;
import expr.EffectParameters;

    public final class Torus extends SdfShape
    {
        public static final Torus INSTANCE = new Torus();

        public Torus()
        {
            super("torus", new ParamTransformer(10, UiUtilsKt.singletonListOf(EffectParameters.radiusParam.withValueOf(0.15))), 2);
        }

        @Override
        public String getSdfCode()
        {
            // The other sdTorus size stays fixed at 0.5, so only radius varies.
            return "float sdf(vec3 p, float radius) {\n" +
                    "    return sdTorus(p, .5, radius);\n" +
                    "}            ";
        }
    }
