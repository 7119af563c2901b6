/*
 * Builds a chromatic-offset effect that samples the source image three times, once per colour
 * channel, each at a position moved by that channel's own 3x3 transform. It recombines the red,
 * green and blue components and averages the three alphas. getExtraInputs contributes the
 * getOffsetPos helper that the main shader in getShaderSource calls, and createEffect registers
 * "rgb-offset" with presets that override the defaults set in the constructor.
 */
package shader.effects;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectMakerDelegate;
import app.effects2.EffectModel;
import app.effects2.Variant;
import expr.EffectParameters;
import expr.Environment2;
import math.Range;
import billing.Availability;
import app.effect.GLImageProcedure;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;

import java.util.List;

public final class RgbOffsetEffect extends GLImageProcedure implements EffectMaker {
    public static final RgbOffsetEffect instance;

    static {
        RgbOffsetEffect it = new RgbOffsetEffect();
        instance = it;
    }

    public RgbOffsetEffect() {
        // Red defaults to a -0.05 translation on both axes and blue to +0.05, so those two
        // channels separate in opposite directions while green keeps its parameter's own default,
        // and scale is bounded to -10..10.
        super(new Object[]{EffectParameters.imageSourceMapped, EffectParameters.dampeningTemplateParam.withValueOf(Double.valueOf(0.0d)).withReplacedTags("fine tune"), EffectParameters.scaleParam.withValueOf(Double.valueOf(1.0d)).withPoint(new Range(-10.0d, 10.0d)).withRandomOffset().withReplacedTags("fine tune"), EffectParameters.redTransformParam.withTranslation(Double.valueOf(-0.05d), Double.valueOf(-0.05d)), EffectParameters.greenTransformParam, EffectParameters.blueTransformParam.withTranslation(Double.valueOf(0.05d), Double.valueOf(0.05d))});
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    public final EffectMakerDelegate createPanel() {
        return new EffectMakerDelegate(this);
    }

    /**
     * In the mat3 literals the third vec3 is the translation column. "horizontal" therefore moves
     * red by -0.05 and blue by +0.05 in x only, and each colour-pair preset moves one channel
     * opposite the other two. "subtle" keeps the default matrices but sets scale to -0.2,
     * reversing the offsets at a fifth of their size.
     */
    @Override
    public final Effect createEffect(EffectModel effectModel) {
        effectModel.defineValue(this, "rgb-offset");
        return effectModel.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[]{new Variant("default", "(rgb-offset source1)", false, true, false, false, 52), new Variant("zero", "(rgb-offset source1 :redTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.0 0.0 1.0)) :blueTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.0 0.0 1.0))))", true, false, false, false, 56), new Variant("subtle", "(rgb-offset source1 :scale -0.2)", false, false, false, false, 60), new Variant("scaled", "(rgb-offset source1 :redTransform (mat3 (vec3 0.95 0.0 0.0) (vec3 0.0 0.95 0.0) (vec3 0.0 0.0 1.0)) :blueTransform (mat3 (vec3 1.05 0.0 0.0) (vec3 0.0 1.05 0.0) (vec3 0.0 0.0 1.0))))", true, false, false, false, 56), new Variant("dampened", "(rgb-offset source1 :dampening 1.0 :redTransform (mat3 (vec3 1.25 0.0 0.0) (vec3 0.0 1.25 0.0) (vec3 0.0 0.0 1.0)) :blueTransform (mat3 (vec3 0.8 0.0 0.0) (vec3 0.0 0.8 0.0) (vec3 0.0 0.0 1.0))))", true, false, false, false, 56), new Variant("horizontal", "(rgb-offset source1 :redTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 -0.05 0.0 1.0)) :blueTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.05 0.0 1.0)))", false, false, false, false, 60), new Variant("vertical", "(rgb-offset source1 :redTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.0 -0.05 1.0)) :blueTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.0 0.05 1.0)))", false, false, false, false, 60), new Variant("red-cyan", "(rgb-offset source1 :redTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 -0.05 0.0 1.0)) :greenTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.05 0.0 1.0)) :blueTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.05 0.0 1.0)))", false, false, false, false, 60), new Variant("blue-yellow", "(rgb-offset source1 :blueTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 -0.05 0.0 1.0)) :greenTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.05 0.0 1.0)) :redTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.05 0.0 1.0)))", false, false, false, false, 60), new Variant("green-purple", "(rgb-offset source1 :greenTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 -0.05 0.0 1.0)) :redTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.05 0.0 1.0)) :blueTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.05 0.0 1.0)))", false, false, false, false, 60)}));
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    /**
     * getOffsetPos maps pos through the inverse channel transform, then multiplies the resulting
     * displacement by scale, so 1 keeps it, 0 removes it and negative values reverse it. Inside
     * the unit circle it blends back toward pos by 1 - dampening*(1 - dist*dist), so with
     * dampening 1 the offset is zero at the centre, a quarter at dist 0.5 and whole at the edge.
     * For pos (0.2, 0), a red x translation of -0.05, scale 1 and dampening 0, red is read at
     * (0.25, 0).
     */
    @Override
    public final List getExtraInputs() {
        return UiUtilsKt.singletonListOf("vec2 getOffsetPos(mat3 transform, vec2 pos, float scale, float dampening) {\n    vec2 tPos = (inverse(transform)*vec3(pos, 1.0)).xy;\n    tPos = pos + scale * (tPos-pos);\n    float dist = length(pos);\n    if (dist<1.0) {\n        tPos = mix(pos, tPos, 1.0-dampening*(1.0-dist*dist));\n    }\n    return tPos;\n}");
    }

    /**
     * Every channel uses the same scale and dampening with its own matrix. Alpha is the mean of
     * the three sampled alphas, so one channel landing on fully transparent pixels cuts coverage
     * by a third.
     */
    @Override
    public final String getShaderSource(Environment2 config) {
        return "vec4 rgbOffset(vec2 pos, vec2 outPos, float dampening, float scale, mat3 redTransform, mat3 greenTransform, mat3 blueTransform) {\n    vec4 red = __source__(getOffsetPos(redTransform, pos, scale, dampening));\n    vec4 green = __source__(getOffsetPos(greenTransform, pos, scale, dampening));\n    vec4 blue = __source__(getOffsetPos(blueTransform, pos, scale, dampening));\n    vec4 outColor =  vec4(red.r, green.g, blue.b, (red.a+green.a+blue.a)/3.0);\n    return outColor;\n}            ";
    }

    @Override
    public final void applyEffect(Effect effect, EffectModel effectModel) {
        ComposeHelpersKt.handleEffect(effect, effectModel);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }
}
