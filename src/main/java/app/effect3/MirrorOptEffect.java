/*
 * Mirrors the source across an axis that is given by a transform, in an output frame wider than
 * the source. computeOutputFrame works out the frame size on the CPU, and the GLSL from
 * getShaderSource maps each output pixel back to a source point.
 */
package app.effect3;

import app.effect.ImageView;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.ui2.ComposeHelpersKt;
import expr.Environment2;
import expr.EffectParameters;
import expr.EvalContext;
import expr.GlErrorChecker;
import expr.UnspecifiedValue;
import linalg.Mat3;
import linalg.Vector2;
import plot.geometry.EvalResult;
import billing.Availability;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MirrorOptEffect extends app.effect.GLImageProcedure implements EffectMaker {
    @NotNull
    public static final MirrorOptEffect INSTANCE = new MirrorOptEffect();

    public MirrorOptEffect() {
        super(new Object[]{EffectParameters.imageSourceMapped, EffectParameters.modelTransformParam, EffectParameters.axisTransformParam, EffectParameters.aspectRatioMapped.withDefault(UnspecifiedValue.instance).withOtherDefaults(Double.valueOf(1.0d))});
    }

    @Override
    @NotNull
    public Effect createEffect(@NotNull EffectModel effectModel) {
        effectModel.defineValue(this, "mirror-opt");
        // Builds a single expression with no presets.
        return effectModel.createCodeEffect("(mirror-opt source1)");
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
    public EvalResult computeOutputFrame(ArrayList sources, @Nullable Double ratio, int resolution, Environment2 environment2, @NotNull EvalContext evalContext) {
        // Reads only the first source. A value that is not an ImageView makes the cast throw
        // ClassCastException.
        Object obj = sources.get(0);
        EvalResult evalResult = ((ImageView) obj).image.frame;
        // Without a positive requested ratio the output is twice as wide as the source
        double outRatio = (ratio == null || ratio.doubleValue() <= ((double) 0)) ? evalResult.aspectRatio() * 2 : ratio.doubleValue();
        // The size comes from the chosen ratio and resolution. The following product of the
        // source frame's transform and the size's scaling is dropped, as in RoiTestEffect.
        Vector2 size = n6.b_2.Z(outRatio, resolution).toSize();
        ((Mat3) evalResult.lazyTransform.getValue()).times(GlErrorChecker.scaleMatrix(size));
        // The returned frame is built from the size alone; a 1.5 source with no requested ratio
        // gives ratio 3.0.
        return new EvalResult(size);
    }

    @Override
    @NotNull
    public String getShaderSource(Environment2 environment2) {
        // The axis normal is the linear part of axisTransform applied to (1,0) and then
        // normalized, and the axis point is its translation column. mirrorPoint receives pos
        // together with that point and normal. Its result goes through the inverse of
        // modelTransform times a shift of inRatio along x, so x is reduced by inRatio before the
        // model transform is undone.
        return "vec4 mirrorOpt(vec2 pos, vec2 outPos, vec2 sourceDim, mat3 modelTransform, mat3 axisTransform) {\n    float inRatio = sourceDim.x/sourceDim.y;\n    vec2 axisNormal = normalize(mat2(axisTransform) * vec2(1.0, 0.0));               \n    vec2 axisPoint = (axisTransform * vec3(0.0, 0.0, 1.0)).xy;   \n    mat3 translate = mat3(1.0, 0.0, 0.0, 0.0, 1.0, 0.0, inRatio, 0.0, 1.0);\n    vec2 t = (inverse(modelTransform * translate) * vec3(mirrorPoint(pos, axisPoint, axisNormal), 1.0)).xy;\n    return __source__(t);\n}            ";
    }
}
