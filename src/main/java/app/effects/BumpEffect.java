/*
 * Registers a GPU image distortion called "bump" that scales sampling coordinates outward or
 * inward inside a unit region set by a model transform, with optional edge easing, lighting and a
 * tint. The constructor declares the editable parameters and their defaults. createEffect binds
 * the name "bump" to this procedure in the edit session and builds preset expressions that call
 * that name. getShaderSource supplies the GLSL function of the same name, so these three strings
 * must stay in agreement.
 */
package app.effects;

import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import math.Range;
import app.compose.ColumnLayout;
import billing.Availability;

public final class BumpEffect extends GLImageProcedure implements EffectMaker {
    public static final BumpEffect INSTANCE = new BumpEffect();

    public BumpEffect() {
        // Intensity defaults to 0.15, has a soft range of -0.5 to 0.5 and hard limits of -10 to
        // 10. Dampening defaults to 0. Power is bounded to 0 to 1000 and defaults to 2, which
        // makes the shader's distance measure round.
        super(new Object[]{EffectParameters.imageSourceMapped.withFixedSize(), ColumnLayout.withSoftRange(-0.5, 0.5, ColumnLayout.withLimits(-10.0, 10.0, EffectParameters.intensityParam.withValueOf(Double.valueOf(0.15)))), EffectParameters.dampeningTemplateParam.withValueOf(0.0), EffectParameters.powerParam.withPoint(new Range(0.0, 1000.0)).withDefaultMode().withValueOf(2.0), EffectParameters.highFreqColorParam, EffectParameters.lightingParam, EffectParameters.modelTransformArea.withDefaultOption()});
    }

    @Override
    public Effect createEffect(EditSession model) {
        // The name registered here is the head of every variant expression below and the GLSL
        // function name in getShaderSource.
        model.defineValue(this, "bump");
        // Each preset calls bump with keyword overrides of the parameter defaults, for example the
        // strong preset uses intensity 0.42 and dampening 0.64. The preview renders a scaled
        // checkerboard instead of source1. The flags and trailing numbers are passed to Variant
        // unchanged.
        return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[]{new Variant("default", "(bump source1)", false, true, false, false, 52), new Variant("strong", "(bump source1 :intensity 0.42 :dampening 0.64)", false, false, false, false, 60), new Variant("fractal pinch", "(bump source1 :intensity -0.37 :highFreqColor (rgba 0.0 0.0 0.0 0.25))", false, false, false, false, 60), new Variant("preview", "(bump (checkerboard  :viewTransform (mat3 (vec3 0.17 0.0 0.0) (vec3 0.0 0.17 0.0) (vec3 0.0 0.0 1.0))) :intensity 0.3)", false, false, false, true, 28)}));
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

    @Override
    public String getShaderSource(Environment2 env) {
        // Only points with 0 < d < 1 in transformed space are moved. For intensity at or below 0,
        // dilation is k^(2.5·intensity) with k = d²: intensity -0.37 at d = 0.5 gives 0.25^-0.925
        // ≈ 3.6. For positive intensity, dilation runs linearly from b = 1 - 2·intensity at the
        // center to 1 at the rim: the default 0.15 gives 0.775 at d = 0.5. Positive dampening
        // eases dilation back to 1 across the outer band, so the rim stays continuous. The tint
        // weight grows with log(dilation) times the tint alpha. Lighting uses screen-space
        // derivatives of dilation.
        return "vec4 bump(vec2 uv, vec2 outPos, vec2 sourceDim, float intensity, float power, float dampening, float lighting, vec4 highFreqColor, mat3 modelTransform) {\n    mat3 t = inverse(modelTransform);\n    vec2 u = uv;\n    vec2 v = tf(t, uv);\n    \n    float d = measure(v, power); //pow(pow(abs(v.x), power) + pow(abs(v.y), power), 1.0/power);\n    float kCol = 0.0;\n    float light = 1.0;\n    float dilation = 1.0;\n    \n    if (d>0.0 && d<1.0) {\n        float k = d*d;\n        if (intensity <= 0.0) {\n            dilation = pow(k, intensity*2.5);\n        }\n        else {\n            float b = 1.0 - intensity * 2.;\n            dilation = b + k * (1.0-b);\n        }\n\n        if (dampening>0.0 && d>1.0 - dampening) {\n            //dilation = mix(1.0, dilation, (1.0-d)/dampening);\n            dilation = mix(1.0, dilation, smoothstep(1.0, 1.0-dampening, d));\n        }\n        else if (dampening<0.0) {\n            dilation *= 1.0-dampening*dampening*0.25*pow(d*2.0, -4.0*dampening);\n        }\n        \n        //kCol = smoothstep(1.0, 15.0, dilation*highFreqColor.a);\n        kCol = smoothstep(0.0, 3.0, log(dilation)*highFreqColor.a);\n\n        u = tf(modelTransform,  dilation*v).xy;\n    }                     \n    \n    if (lighting>0.0) {\n        float pixel = 2.0/sourceDim.y;\n        vec2 grad = vec2(dFdx(dilation)/dFdx(u.x), dFdy(dilation)/dFdy(u.y)) * 4.;\n        light = 1. + lighting * dot(grad, vec2(0., -1.));\n    }\n    vec4 outCol = __source__(u);\n    outCol.rgb *= light;\n    \n    return mix(outCol, vec4(highFreqColor.rgb, 1.0), kCol);\n}";
    }
}
