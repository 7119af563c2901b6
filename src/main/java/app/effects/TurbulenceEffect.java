/*
 * Registers a GPU distortion called "turbulence2". It repeatedly adds a wave offset to the
 * coordinates while the working transform is translated, rotated and multiplied by iterTransform
 * after each pass. createEffect binds the name and creates a single code effect, with no variant
 * list. getExtraInputs contributes the wave and nextRot helpers, which the main shader function in
 * getShaderSource calls by name.
 */
package app.effects;

import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import app.compose.ColumnLayout;
import billing.Availability;
import java.util.List;

public final class TurbulenceEffect extends GLImageProcedure implements EffectMaker {
    public static final TurbulenceEffect INSTANCE = new TurbulenceEffect();

    public TurbulenceEffect() {
        super(createParameters());
    }

    private static Object[] createParameters() {
        // Intensity defaults to 0.15 with limits of ±1e6, and balance has the same limits.
        // Iterations default to 20 and angle to 0.15. The model transform moves in steps of 0.1.
        // iterTransform is seeded "step" and defaults to a rotation by 0, so it starts as the
        // identity.
        return new Object[]{EffectParameters.imageSourceMapped.withFixedSize(), ColumnLayout.withLimits(-1.0E6, 1.0E6, EffectParameters.intensityParam.withValueOf(0.15)), ColumnLayout.withLimits(-1.0E6, 1.0E6, EffectParameters.balanceSymmetricParam), EffectParameters.dampeningTemplateParam, EffectParameters.iterationsParam.withValueOf(20), EffectConstants.TRANSLATION, EffectParameters.angleParam.withValueOf(0.15), ColumnLayout.stepOf(0.1, EffectParameters.modelTransformParam), EffectParameters.transformParam.withName("iterTransform").withSeed("step").withValueOf(UiUtilsKt.rotationMatrix(0.0))};
    }

    @Override
    public Effect createEffect(EditSession model) {
        model.defineValue(this, "turbulence2");
        // The default effect overrides intensity to 0.5.
        return model.createCodeEffect("(turbulence2 source1 :intensity 0.5)");
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EditSession model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    public ProxyEffect createNode() {
        // Returns a proxy that attachLicense ties to Availability.Pro, independent of the Free
        // tier that getPriceTier reports.
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

    @Override
    public List getExtraInputs() {
        // wave only offsets y. For balance w ≥ 0, it blends from the rectified |sin(2x)| - 0.5
        // toward plain sin(2x), so w = 1 gives k·sin(2x). For w < 0, it blends toward a rectified
        // wave whose phase is bent by sin(0.3y), with weight min(1, -w). nextRot returns
        // angle·(i+1), giving 0.15, 0.30, 0.45 … per step at the default angle.
        return UiUtilsKt.listOfNonNull(new String[]{"vec2 wave(vec2 u, float k, float w) {\n    //return vec2(0., k*(abs(sin(u.x*2. + w*3.*sin(u.y*0.3)))-.5));\n    //return vec2(0., k*(sin(u.x*2.)));\n    //return mix(vec2(0., k*(sin(u.x*2.))), vec2(0., k*(abs(sin(u.x*2. + w*3.*sin(u.y*0.3)))-.5)), w);\n    return w>=0. ? mix(vec2(0., k*(abs(sin(u.x*2.)) - .5)), vec2(0., k*(sin(u.x*2.))), w)\n        : mix(vec2(0., k*(abs(sin(u.x*2.)) - .5)), vec2(0., k*(abs(sin(u.x*2. + w*3.*sin(u.y*0.3)))-.5)), min(1., -w));\n}", "float nextRot(int i, float angle) {\n    return angle*float(i+1);\n}"});
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // In each pass, uv moves into transform space, gets the wave offset and moves back.
        // Intensity shrinks geometrically, so dampening 0.1 leaves 0.9^i of it at pass i. The
        // transform then accumulates a translation, the nextRot rotation and iterTransform. With
        // an identity iterTransform, the rotations add up: 0.15 + 0.30 + 0.45 = 0.90 rad after
        // three passes. With iterations at 0, the source is sampled at the original uv.
        return "vec4 turbulence2(vec2 uv, vec2 outPos, float intensity, float dampening, float balance, int iterations, mat3 modelTransform, mat3 iterTransform, float translation, float angle) {\n    mat3 t = inverse(modelTransform);\n\n    for(int i=0; i<iterations; ++i) {\n        uv = tf(t, uv);\n        uv += wave(uv, intensity, balance);\n        intensity *= 1. - dampening;\n        uv = tf(inverse(t), uv);\n        vec2 p = vec2(0.);\n        t *= translation3(vec2(0.02, -0.01)*translation) * rotation3(nextRot(i, angle)) * iterTransform;\n    }\n\n    return __source__(uv);\n}";
    }
}
