/*
 * Twists the source inside a disc set by the model transform, turning each point by an angle that
 * depends on its distance from the centre. It can also darken the twisted region. The constructor
 * declares the parameters. createEffect registers the name with default, whirlpool, unwound and
 * preview variants. getShaderSource supplies the GLSL function.
 */
package app.effects;

import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.Variant;
import app.ui2.EffectMakerDefaults;
import app.compose.ColumnLayout;
import billing.Availability;
import app.imagefx.ui.UiUtilsKt;
import expr.Environment2;

import static expr.EffectParameters.*;

public final class WhirlEffect extends GLImageProcedure implements EffectMaker {
    public static final WhirlEffect INSTANCE = new WhirlEffect();

    public WhirlEffect() {
        super(
                imageSourceMapped.withFixedSize(),
                ColumnLayout.withLimits(-1E10, 1E10, ColumnLayout.withSoftLimits(-1.0, 1.0, intensityParam.withValueOf(Double.valueOf(0.100)))),
                balanceParam.withName("unwind").withValueOf(Double.valueOf(0.0)),
                highFreqColorParam,
                modelTransformArea.withValueOf(UiUtilsKt.uniformScaleMatrix(Double.valueOf(0.75))).withDefaultOption()
        );
    }

    @Override
    public Effect createEffect(EditSession model) {
        model.register(this, "whirl");
        // The whirlpool variant sets a high-frequency colour with non-zero alpha, so its darkening
        // is on.
        return model.effectWithVariants(UiUtilsKt.listOf(new Variant[]{new Variant("default", "(whirl source1)", false, true, false, false, 52),
                new Variant("whirlpool",
                "(whirl source1 :modelTransform (mat3 (vec3 0.65 0.0 0.0) (vec3 0.0 0.65 0.0) (vec3 0.0 0.0 1.0)) :unwind 0.0 :highFreqColor (rgba 0.0 0.0 0.0 0.5673514) :intensity 0.3661143216219814)",
                false, false, true, false, 44),
                new Variant("unwound", "(whirl source1 :unwind 0.5)", false, false, false, false, 60),
                new Variant("preview", "(whirl (smooth-hatch) :intensity 0.3)", false, false, false, true, 28)}));
    }

    @Override
    public String getName2() {
        return EffectMakerDefaults.getName(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EditSession session) {
        EffectMakerDefaults.configure(effect, session);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public String getShaderSource(Environment2 engine) {
        // Points whose model-space distance is 1 or more are sampled unchanged. Unwind 0.5 keeps d
        // as it is. Other values remap d so that it reaches 0.5 where the distance equals unwind,
        // and unwind 1 is sent to the first branch so 1 - bal is never a divisor. The angle
        // intensity*10*(1-cos(2*PI*d)) is 0 at d = 0 and d = 1 and peaks at intensity*20, which is
        // 2 radians for the default 0.1. Darkening with alpha a is clamp(4a - dist*(1+3a)), so a =
        // 0.5 fully darkens out to 0.4 and fades out by 0.8.
        return "vec4 whirl(vec2 pos, vec2 outPos, mat3 modelTransform, float intensity, float unwind, vec4 highFreqColor) {\n    mat3 inverseModelTransform = inverse(modelTransform);\n    vec2 u = tf(inverseModelTransform, pos);\n\n    float d = length(u);\n\n    if (d>=1.0) {\n        return __source__(pos);\n    }\n    else {\n        float bal = unwind;\n        if (bal != 0.5) {\n            if (bal==1.0 || d < bal) {\n                float ratio2 = d/bal;\n                d = 0.5 * ratio2;\n            }\n            else {\n                float ratio2 = (d-bal)/(1.0-bal);\n                d = 0.5 * (1.0-ratio2);\n            }\n        }\n        \n        float dangle = intensity * 10. * (1.0-cos(d*2.0*PI));\n        float ca = cos(dangle);\n        float sa = sin(dangle);\n        vec2 rotated = vec2(ca*u.x - sa*u.y, ca*u.y + sa*u.x);\n\n        float darken = 0.0;\n        if (highFreqColor.a!=0.0) {\n            float d = length(rotated*vec2(min(1.5, 1.00+abs(intensity*3.0)), 1.0));\n            float sHeight = highFreqColor.a*4.0;\n            float sSlope = 1.0+highFreqColor.a*3.0;\n            darken = clamp(sHeight-d*sSlope, 0.0, 1.0);\n//            darken *= u_Shadows*0.01;\n        }\n        vec2 coord = tf(modelTransform, rotated);\n        vec4 col = __source__(coord);\n        \n        return mix(col, vec4(highFreqColor.rgb, col.a), darken);\n    }\n}";
    }
}
