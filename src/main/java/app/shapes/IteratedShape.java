/*
 * Renders a shape that recurses into itself, as a GL image procedure. The constructor declares the
 * parameters, createEffect registers iterated-shape and offers three preset variants, and
 * getShaderSource holds the iteratedShape GLSL function. The shader tests each pixel against the
 * chosen shape. While the pixel is inside, it moves one step deeper by an nth root of the inside
 * transform, stopping at the first step that lands outside. The number of steps survived drives
 * the tint, the colour adjustments and which image is sampled.
 */
package app.shapes;

import app.ui2.EffectMakerDefaults;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EditSession;
import app.effects2.DefaultShape;
import app.effects2.EffectMaker;
import app.effects2.Variant;
import linalg.Mat3;
import linalg.Vec3;
import billing.Availability;
import app.compose.ColumnLayout;
import expr.EffectParameters;
import expr.Environment2;

public final class IteratedShape extends GLImageProcedure implements EffectMaker {
    public static final IteratedShape INSTANCE = new IteratedShape();

    public IteratedShape() {
        // insideImage is an optional second image, used for pixels that end inside. ShapeChoice
        // codes 0 to 4 select the branches of the shader's shape test. multiplier scales the
        // distance before roundness is subtracted and spans ±1E06, with a default of 1. shadows
        // defaults to -0.03, so by default only the inside of the edge is shaded.
        super(EffectParameters.P_source1.withFixedSize(),
                EffectParameters.sourceMappedB.withName("insideImage").withGroup("inside").withDescription("inside")
                        .withReplacedTags("extra"),
                ShapeChoice.V_shapeParam,
                EffectParameters.iterationsParam.withDefault(20),
                ColumnLayout.scalingRange(-1.0, 1.0, EffectParameters.shadowsParam).withDefault(-0.03),
                ColumnLayout.scalingRangeExp(-1.0, 1.0, EffectParameters.roundednessParam).withReplacedTags("shaping", "extra"),
                ColumnLayout.scalingRangeExp(-1E06, 1E06, EffectParameters.templateScaled.withName("multiplier"))
                        .withDefault(1.0).withReplacedTags("shaping", "extra"),
                EffectParameters.colorInParam.withDefault(DefaultShape.defaultColorA),
                EffectParameters.colorOutParam.withDefault(DefaultShape.defaultColorA).withReplacedTags("extra", "color"),
                EffectParameters.colorShadowParam.withReplacedTags("extra", "color"),
                EffectParameters.colorGlowParam.withReplacedTags("extra", "color"),
                EffectParameters.brightnessParam.withReplacedTags("extra", "adjust"),
                EffectParameters.saturationParam.withReplacedTags("extra", "adjust"),
                EffectParameters.contrastParam.withReplacedTags("extra", "adjust"),
                EffectParameters.hueParam.withReplacedTags("extra", "adjust"),
                InsideLockParam.insideLockParam.withReplacedTags("extra"),
                EffectParameters.P_modelTransform.withClipped(true).withGroup("shape"),
                EffectParameters.transformParam.withDefault(
                                new Mat3(new Vec3(0.1F, 0.0F, 0.0F, 6), new Vec3(0.0F, 0.1F, 0.0F, 5), 4))
                        .withName("insideTransform").withGroup("inside").withDescription("inside").withScale(20));
    }

    @Override
    public final Effect createEffect(EditSession model) {
        // Registered before the variants are built, since each variant expression names
        // iterated-shape.
        model.registerProcedure(this, "iterated-shape");
        // The default variant passes only source1. The hue lens variant overrides hue, insideLock
        // and shadows, and the red variant overrides shadows and colorIn, on top of the parameter
        // defaults.
        return model.effectFromVariants(h6.a_2.F0(new Variant[]{new Variant("default", "(iterated-shape source1)", false, true, false, false,
                52),
                new Variant("hue lens", "(iterated-shape source1 :hue 45.0 :insideLock 0 :shadows -0.05)", false, false,
                false, false, 60),
                new Variant("red", "(iterated-shape source1 :shadows 0.0 :colorIn (rgba 1.0 0.0 0.0 1.0))", false, false,
                false, false, 60)}));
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
        // With insideLock 0 the inside transform is taken relative to the model transform. Its
        // scale, rotation and translation are split into iterations equal steps: the scale is
        // raised to the power 1/iterations, rotation and translation are divided by iterations,
        // and the result is inverted. For example, a scale of 0.1 over 20 iterations gives about
        // 0.891 per step, so each inside step enlarges u by about 1.122. insideK is the square
        // root of the fraction of steps survived: a pixel leaving at step 5 of 20 gets sqrt(0.25)
        // = 0.5, halfway between colorOut and colorIn, with half the brightness, saturation and
        // hue shift.
        return "vec4 iteratedShape(vec2 uv, vec2 outPos, int insideImage_specified,\n        int shape, int iterations,\n        float shadows, float roundness, float multiplier,\n        float brightness, float contrast, float saturation, float hue,\n        vec4 colorIn, vec4 colorOut, vec4 colorShadow, vec4 colorGlow, \n        int insideLock, mat3 modelTransform, mat3 insideTransform) {\n    \n    vec2 u = tf(inverse(modelTransform), uv);\n    \n    mat3 targetTransform = insideLock==0 ? inverse(modelTransform)*insideTransform : insideTransform;\n    vec2 iTranslation = targetTransform[2].xy;\n    vec2 iScale = vec2(length(targetTransform[0].xy), length(targetTransform[1].xy));\n    float iRotation = atan(targetTransform[0].y/iScale.x, targetTransform[0].x/iScale.x);\n    float ik = 1.0/float(iterations);\n    float ikRot = iRotation * ik; \n    targetTransform = mat3(mat2(pow(iScale.x, ik), 0.0, 0.0, pow(iScale.y, ik)) * mat2(cos(ikRot), sin(ikRot), -sin(ikRot), cos(ikRot)));\n    targetTransform[2] = vec3(iTranslation*ik, 1.0);\n    targetTransform = inverse(targetTransform);\n\n    \n    float d = 0.0;\n    float shadow = 0.0;\n    vec4 tint = vec4(0.0);\n    vec2 v = uv;\n    bool inside = false;\n    \n    int i = 0;\n    for(; i<iterations; ++i) {\n\n        if (shape==0) {\n            d = sdRectangle(u, dimFromShapeAspectRatio(0.8, 1.0));\n        }\n        else if (shape==1) {\n            d = sdDisk(u, 0.8);     \n        }\n        else if (shape==2) {\n            d = sdEquiTriangle(u*1.0);     \n        }\n        else if (shape==3) {\n            d = sdHeart(vec2(u.x*0.66, 0.5-u.y*0.66));     \n        }\n        else if (shape==4) {\n            d = sdVesica(u, 0.9, mix(0.7, 0.0, 0.6));     \n        }\n        d = d*multiplier - roundness;\n        \n        inside = d<=0.0;\n         \n        if (inside) {\n            if (shadows<0.0) shadow = 0.7*smoothstep(shadows, 0., d);\n            u = tf(targetTransform, u);\n            v = u;\n        }\n        else {\n            if (shadows>0.0) shadow = 0.7*smoothstep(shadows, 0., d);\n            break;\n        }\n    }\n\n    float insideK = (float(i) + (inside ? 1.0 : 0.0)) * ik;\n    insideK = pow(insideK, 0.5);\n    \n    tint =  mix(colorOut, colorIn, insideK);\n    \n    vec4 color = (insideImage_specified==1 && inside) ? __insideImage__(v) : __source__(v);\n    color = adjustColorHSLuv(color, brightness*insideK, mix(1.0, contrast, insideK), 0.0, 0.0, saturation*insideK, hue*insideK, vec4(0.0));\n    vec4 glow = (colorGlow.a!=0.0) ? vec4(colorGlow.rgb * 0.01/abs(d), min(1.0, colorGlow.a* 0.01/abs(d))) : vec4(0.);           \n    return mergeGlow(mergeColor(mergeColor(color, tint), vec4(colorShadow.rgb, colorShadow.a*shadow)), glow);\n}            ";
    }
}
