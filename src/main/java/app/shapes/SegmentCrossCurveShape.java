/*
 * Draws string-art curves made of straight segments over the source image as a GL image procedure.
 * The constructor declares count, a three-way mode, thickness, colour and a model transform at
 * fixed scale. createEffect registers segment-cross-curve and exposes one entry per mode, and
 * getShaderSource holds the GLSL. Each pixel keeps the highest coverage over all segments. That
 * coverage blends the source image with the source merged with the colour.
 */
package app.shapes;

import app.ui2.EffectMakerDefaults;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EditSession;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import billing.Availability;
import app.compose.ColumnLayout;
import da.b0_2;
import expr.EffectParameters;
import expr.Environment2;

public final class SegmentCrossCurveShape extends GLImageProcedure implements EffectMaker {
    public static final SegmentCrossCurveShape INSTANCE = new SegmentCrossCurveShape();

    public SegmentCrossCurveShape() {
        // Modes 0, 1 and 2 are the cross, circle and diamond curves, each number matching a mode
        // branch in the shader. count defaults to 20 segments and thickness to 0.05.
        super(EffectParameters.P_source1,
                EffectParameters.countParam.withDefault(20),
                EffectParameters.modeParam.withExtras(b0_2.o1(new ca.f_2[]{
                                new ca.f_2(0, "Crosss Curve"),
                                new ca.f_2(1, "Circle Curve"),
                                new ca.f_2(2, "Diamond Curve")}))
                        .withDefault(0).withReplacedTags("extra"),
                EffectParameters.thicknessParam.withDefault(0.05).withDefaultMode(),
                EffectParameters.colorParam,
                ColumnLayout.fixedScale(1.0, EffectParameters.P_modelTransform));
    }

    @Override
    public final Effect createEffect(EditSession model) {
        model.registerProcedure(this, "segment-cross-curve");
        // The mode 0 expression sets no :mode and relies on the default of 0 declared in the
        // constructor.
        return model.effectFromModes(b0_2.n1(new ca.f_2("0", "(segment-cross-curve source1)"),
                new ca.f_2("1", "(segment-cross-curve source1 :mode 1)"),
                new ca.f_2("2", "(segment-cross-curve source1 :mode 2)")));
    }

    @Override
    public final String getName2() {
        return EffectMakerDefaults.defaultName(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final void applyEffect(Effect effect, EditSession session) {
        EffectMakerDefaults.defaultConfigure(effect, session);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @Override
    public final String getShaderSource(Environment2 context) {
        // Modes 0 and 1 fold u into one octant by taking absolute values and swapping so x ≥ y;
        // mode 1 then also reflects it as 1 - u. Segment i runs from (1 - i·step, 0) to (0,
        // i·step) with step = 2/count, so for count 20, i = 3 gives (0.7, 0) to (0, 0.3). Mode 2
        // runs i up to count inclusive, from (1 - i·step, -1) to (-1, i·step - 1), testing u and
        // its three mirror images. Thickness is divided by the length of the model transform's x
        // axis, and each loop stops once k reaches 1.
        return "        vec4 segmentCrossCurve(vec2 uv, vec2 outPos, int mode, int count, float thickness, vec4 color, mat3 modelTransform) {\n            vec2 u = tf(inverse(modelTransform), uv);\n            if (mode<=1) {\n                u = abs(u);\n                if (u.x<u.y) u.xy = u.yx;\n            }\n            if (mode==1) u = 1.0 - u;\n            \n            vec2 a = vec2(0., 0.);\n            vec2 b = a;\n            float k = 0.0;\n            float th = thickness / length(modelTransform[0].xy);\n            float step = 2.0/float(count);\n            if (mode<=1) {\n                for(int i=0; i<count; ++i) {\n                    a = vec2(1.0-float(i)*step, 0.0);\n                    b = vec2(0.0, 1.0-a.x);\n                    \n                    k = max(k, smoothstep(th*0.1 + 0.0005, th*0.1, sdSegment(u, a, b)));\n                    if (k>=1.0) break;\n                }\n            }\n            else if (mode==2) {\n                for(int i=0; i<=count; ++i) {\n                    a = vec2(1.0-float(i)*step, -1.0);\n                    b = vec2(-1.0, -a.x);\n//                                vec2 ua = u-a;\n//                    vec2 v;\n//                    vec2 ua;\n//                    float h;\n//                    vec2 ba = b-a;\n//                    float ba2 = dot(ba, ba);\n////                                float h = clamp(dot(ua, ba)/dot(ba, ba), 0., 1.);\n////                                return length(ua - ba*h);\n//\n//                    ua = u-a;\n//                    h = clamp(dot(ua, ba)/ba2, 0., 1.);\n//                    l = length(ua - ba*h);   \n//                    k = max(k, smoothstep(th*0.1 + 0.0005, th*0.1, l));\n//                    if (k>=1.0) break;\n//\n//                    ua = -u-a;\n//                    h = clamp(dot(ua, ba)/ba2, 0., 1.);\n//                    l = length(ua - ba*h);   \n//                    k = max(k, smoothstep(th*0.1 + 0.0005, th*0.1, l));\n//                    if (k>=1.0) break;\n//\n//                    ua = vec2(u.x, -u.y)-a;\n//                    h = clamp(dot(ua, ba)/ba2, 0., 1.);\n//                    l = length(ua - ba*h);   \n//                    k = max(k, smoothstep(th*0.1 + 0.0005, th*0.1, l));\n//                    if (k>=1.0) break;\n//\n//                    ua = vec2(-u.x, u.y)-a;\n//                    h = clamp(dot(ua, ba)/ba2, 0., 1.);\n//                    l = length(ua - ba*h);   \n//                    k = max(k, smoothstep(th*0.1 + 0.0005, th*0.1, l));\n//                    if (k>=1.0) break;\n                    \n                    \n                    k = max(k, smoothstep(th*0.1 + 0.0005, th*0.1, sdSegment(u, a, b)));\n                    if (k>=1.0) break;\n\n                    k = max(k, smoothstep(th*0.1 + 0.0005, th*0.1, sdSegment(-u, a, b)));\n                    if (k>=1.0) break;\n\n                    k = max(k, smoothstep(th*0.1 + 0.0005, th*0.1, sdSegment(vec2(u.x, -u.y), a, b)));\n                    if (k>=1.0) break;\n\n                    k = max(k, smoothstep(th*0.1 + 0.0005, th*0.1, sdSegment(vec2(-u.x, u.y), a, b)));\n                    if (k>=1.0) break;\n\n                }            \n            }\n            \n            vec4 inCol = __source__(uv);\n            vec4 mergeCol = mergeColor(inCol, color);\n            return mix(inCol, mergeCol, k);\n        }            ";
    }

    public final ProxyEffect lockedProxy() {
        // Builds the locked proxy with Pro availability.
        return EffectMakerDefaults.createProxy(this, Availability.Pro);
    }
}
