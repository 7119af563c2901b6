/*
 * Draws an iterated folding fractal over the source image and tints the pixels that lie near the
 * fractal's line segments. The constructor declares the parameters, and createEffect registers the
 * kifs name and its presets. The GLSL from getExtraInputs and getShaderSource does the per-pixel
 * work.
 */
package app.effect3;

import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class KifsEffect extends GLImageProcedure implements EffectMaker {
    @NotNull
    public static final KifsEffect INSTANCE = new KifsEffect();

    public KifsEffect() {
        // Iterations default to 4 and thickness to 0.1. The shader tests d/scale against
        // thickness*0.1, so by default it tints pixels closer than 0.01 to the segment.
        super(new Object[]{EffectParameters.imageSourceMapped.marked(), EffectParameters.iterationsParam.withDefault(4), EffectParameters.thicknessParam.withDefault(Double.valueOf(0.1d)), EffectParameters.colorParam.withDefault(DefaultShape.DEFAULT), EffectParameters.aspectRatioParam, EffectParameters.modelTransformParam, EffectParameters.textureTransformParam.withCount(15), EffectParameters.viewTransformParam});
    }

    @Override
    @NotNull
    public Effect createEffect(@NotNull EffectModel effectModel) {
        effectModel.defineValue(this, "kifs");
        Variant[] variantArr = new Variant[3];
        variantArr[0] = new Variant("deafult", "(kifs source1)", false, true, false, false, 52);
        // These presets pass explicit matrices. The separation preset pairs 8 iterations with a
        // very small thickness, which gives much finer lines.
        variantArr[1] = new Variant("separation", "(kifs source1 :texTransform (mat3 (vec3 0.009776643 -0.0059406906 0.0) (vec3 0.0059406906 0.009776643 0.0) (vec3 0.0046256375 0.048885357 1.0)) :iterations 8 :viewTransform (mat3 (vec3 16.680244 18.885113 0.0) (vec3 -18.885113 16.680244 0.0) (vec3 4.6678042 5.7639947 1.0)) :thickness 0.0014336219200721154)", false, false, false, false, 60);
        variantArr[2] = new Variant("triangle", "(kifs source1 :texTransform (mat3 (vec3 0.17853115 -0.58920616 0.0) (vec3 0.58920616 0.17853115 0.0) (vec3 0.13844374 0.2696802 1.0)) :modelTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 -1.6157227 0.008246541 1.0)) :viewTransform (mat3 (vec3 0.7 0.0 0.0) (vec3 -0.0 0.7 0.0) (vec3 0.0 0.0 1.0)))", false, false, false, false, 60);
        return effectModel.buildExpressionFromList(UiUtilsKt.listOfNonNull(variantArr));
    }

    @Override
    @NotNull
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    @NotNull
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EffectModel effectModel) {
        ComposeHelpersKt.handleEffect(effect, effectModel);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    @NotNull
    public List getExtraInputs() {
        // Puts the sine in x and the cosine in y, so the angle is measured from the y axis and not
        // from the x axis.
        return UiUtilsKt.listOf("vec2 getDir(float angle) {\n    return vec2(sin(angle), cos(angle));\n}");
    }

    @Override
    @NotNull
    public String getShaderSource(Environment2 environment2) {
        // First mirrors x and folds across a line at 5PI/6 through (0.5, 0). Each pass then scales
        // by 3 times modelTransform[0][0], shifts, mirrors x and folds across n1 on even passes
        // and n2 on odd ones; their angles are offset by modelTransform[2][0] and [2][1]. Scale
        // tracks the total zoom, 81 after 4 passes with an identity transform, so d/scale is the
        // distance to the segment (-1,0)-(1,0) in original units. Every pixel samples the source
        // at pos/scale through the inverse texture transform, and tinted pixels mix in color by
        // its alpha.
        return "vec4 kifs(vec2 pos, vec2 outPos, int iterations, mat3 modelTransform, mat3 texTransform, float thickness, vec4 color) {\n    pos *= 1.25;\n    pos.x = abs(pos.x);\n//    float ang = 5.0/6.0*PI + u_ModelTransform[2][1];\n    float ang = 5.0/6.0*PI;// * u_ModelTransform[0][0];\n    pos.y += tan(ang)*0.5;\n    vec2 n = getDir(ang);\n    float d = dot(pos-vec2(0.5, 0.0), n);\n    pos -= n*max(0.0, d)*2.0;\n\n    float ang1 = 2.0/3.0*PI + modelTransform[2][0];\n    vec2 n1 = getDir(ang1);\n    float ang2 = 2.0/3.0*PI + modelTransform[2][1];\n    vec2 n2 = getDir(ang2);\n    float scale = 1.0;\n    pos.x += 0.5;\n    for(int i=0; i<iterations; ++i) {\n        pos *= 3.0* modelTransform[0][0];\n        scale *= 3.0* modelTransform[0][0];\n        pos.x -= 1.5;\n\n        pos.x = abs(pos.x);\n        pos.x -= 0.5;\n        if ((i/2)*2==i) pos -= n1*min(0.0, dot(pos, n1))*2.0;\n        else pos -= n2*min(0.0, dot(pos, n2))*2.0;\n    }\n\n    d = length(pos-vec2(clamp(pos.x, -1.0, 1.0), 0.0));\n\n    pos /= scale;\n    float k = d/scale<thickness*0.1 ? 1.0 : 0.0; //smoothstep(u_Thickness*0.01, 0.0, d/scale);\n    vec4 col = __source__(tf(inverse(texTransform), pos));\n    if (k>0.0) {\n        return vec4(mix(col.rgb, color.rgb, color.a), col.a);\n    }\n    else {\n        return col;\n    }\n}            ";
    }

    @NotNull
    public final ProxyEffect getOptions() {
        // Returns a proxy of this effect carrying Plus availability.
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }
}
