/*
 * Defines a twisted torus as a signed-distance shape. The constructor gives SdfShape the shape's
 * name and its tunable parameters, and getSdfCode returns the GLSL sdf function whose arguments
 * after p take those parameter values.
 */
package app.effects4;

import animation.ParamTransformer;
import app.compose.ColumnLayout;
import app.imagefx.ui.UiUtilsKt;
import expr.EffectParameters;
import expr.FilterConfig;

    public final class MobiusTorus extends SdfShape
    {
        public static final MobiusTorus INSTANCE = new MobiusTorus();

        public MobiusTorus()
        {
            // Defaults are radius 0.15, count 6 within 1..25, separation 0.15 and roundness 0;
            // angle keeps its stock default.
            super("mobius-torus", new ParamTransformer(10, UiUtilsKt.listOfNonNull(new FilterConfig[] {
                    EffectParameters.radiusParam.withValueOf(.15),
                    ColumnLayout.withRange(1.0, 25.0, EffectParameters.countParam).withValueOf(6.0),
                    EffectParameters.angleParam,
                    EffectParameters.thicknessParam.withName("separation").withValueOf(.15),
                    EffectParameters.roundednessParam.withValueOf(0.0)})), 2);
        }

        @Override
        public String getSdfCode()
        {
            // The tube cross-section is folded so that q and -q match, which gives two squares of
            // half-size R*radius placed separation apart. The angle ang turns this section by
            // 0.5*(count-1) per radian around z, so at count 6 one lap turns it 5π and the two
            // squares swap ends. The box distance is scaled by 0.4 so the twisted field does not
            // overstate it, and roundness is subtracted to round the corners.
            return "float sdf(vec3 p, float radius, int count, float roundness, float angle, float separation) {\n" +
                    "    float R = 0.5;\n" +
                    "    float r = R*radius;\n" +
                    "    float a = sqrt(p.x*p.x + p.y*p.y) - R;\n" +
                    "    float ang = angle + atan(p.y, p.x) *0.5 * (float(count)-1.0);\n" +
                    "    float ca = cos(ang);\n" +
                    "    float sa = sin(ang);\n" +
                    "    mat2 rot = mat2(ca, sa, sa, -ca);\n" +
                    "    vec2 q = rot * vec2(a, p.z);\n" +
                    "    if (q.x<0.0) q = -q;\n" +
                    "    vec2 c1 = vec2(separation, 0.);\n" +
                    "    vec2 d = abs(q-c1)-r;\n" +
                    "    return 0.4*(length(max(d,0.0)) + min(max(d.x,d.y),0.0)) - roundness; \n" +
                    "    //return 0.14*(length(max(q,0.0)) + min(max(q.x,q.y),0.0)); // interesting results using q instead of d but messy.\n" +
                    "}            ";
        }
    }
