/*
 * Defines a cluster of equal spheres as an SdfShape. The constructor lists the count, radius,
 * separation and seed parameters, and getSdfCode returns the GLSL sdf that uses them.
 */
package app.effects4;

import animation.ParamTransformer;
import app.compose.ColumnLayout;
import app.imagefx.ui.UiUtilsKt;
import expr.EffectParameters;
import expr.FilterConfig;

    public final class SpheresOld extends SdfShape
    {
        public static final SpheresOld INSTANCE = new SpheresOld();

        public SpheresOld()
        {
            // Count is limited to 1..10 with a default of 4, radius defaults to 0.4, and
            // separation defaults to 2.0.
            super("spheres-old", new ParamTransformer(10, UiUtilsKt.listOfNonNull(new FilterConfig[]{
                    ColumnLayout.withRange(1.0, 10.0, EffectParameters.countParam).withValueOf(4),
                    EffectParameters.radiusParam.withValueOf(.4),
                    EffectParameters.templateScaled.withName("separation").withRandomOffset().withValueOf(2.0),
                    EffectParameters.randomSeedParam})), 2);
        }

        @Override
        public String getSdfCode()
        {
            // One sphere sits at the origin, and the other count-1 spheres sit at separation times
            // a seeded random offset for indices 1 to count-1. Taking the minimum joins them, so
            // count 1 gives only the origin sphere.
            return "float sdf(vec3 p, int count, float radius, float randomSeed, float separation) {\n" +
                    "    float r = radius;\n" +
                    "    float d = length(p) - r;\n" +
                    "    for(int i=1; i<count; ++i) {\n" +
                    "        vec3 center = separation * rand13relSeeded(float(i), randomSeed);\n" +
                    "        d = min(d, length(p-center) - r);\n" +
                    "    }\n" +
                    "    return d;\n" +
                    "}            ";
        }
    }
