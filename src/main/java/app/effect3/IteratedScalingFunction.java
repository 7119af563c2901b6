/*
 * Registers a GPU effect that repeats the source in square rings that halve in width toward the
 * edge of each tile, with an iteration count that defaults to 3. createEffect exposes one preset,
 * and computeOutputFrame sizes the output from the first input's area. getShaderSource supplies
 * the per-pixel mapping.
 */
package app.effect3;

import app.effect.GLImageProcedure;
import app.effect.ImageView;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import expr.EvalContext;
import expr.EvalException;
import linalg.Vector2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import plot.geometry.Bounds2D;
import plot.geometry.EvalResult;
import billing.Availability;

import java.util.ArrayList;

public final class IteratedScalingFunction extends GLImageProcedure implements EffectMaker {
    public static final IteratedScalingFunction INSTANCE = new IteratedScalingFunction();

    public IteratedScalingFunction() {
        super(EffectParameters.imageSourceMapped, EffectParameters.iterationsParam.withValueOf(3), EffectParameters.offsetParam, EffectParameters.textureTransformParam);
    }

    @NotNull
    @Override
    public final Effect createEffect(@NotNull EffectModel model) {
        String opName = "iterated-scaling";
        model.defineValue(this, opName);
        Effect effect = model.createCodeEffect("(iterated-scaling source1)");
        return effect;
    }


    @NotNull
    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @NotNull
    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final void applyEffect(@NotNull Effect effect, @NotNull EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    // Output size follows the source area, reduced by the "blend" setting, scaled over the iterations
    @Nullable
    @Override
    public final EvalResult computeOutputFrame(@NotNull ArrayList inputs, @Nullable Double time, int outputCount, @NotNull Environment2 env,
                                         @NotNull EvalContext evalContext) throws EvalException {
        Bounds2D srcBb = ((ImageView)inputs.get(0)).image.frame.bounds;
        float d = env.getFloat("blend", 0f);
        // blend is the env "blend" value (0 when absent) times the area capped at 1. The value
        // passed on is (2·area − blend)/(2 − blend): area 1 gives 1 for any blend. Area 0.5 with a
        // blend setting of 0.5 gives blend 0.25 and (1 − 0.25)/1.75 ≈ 0.43.
        double blend = d * Math.min(srcBb.getArea(), 1.0);
        double area = srcBb.getArea();
        Vector2 v = (n6.b_2.Z(((area*2) - blend) / (2 - blend), outputCount)).toSize();

        return EvalContext.createViewport(v.x, v.y);
    }


    @NotNull
    @Override
    public final String getShaderSource(@NotNull Environment2 env) {
        // Tiles wrap with period 2 after x is divided by the aspect ratio. len = 3 −
        // 2·0.5^(iterations−1) sets how far the rings reach: 3 iterations give 2.5. index =
        // floor(−log2(3 − |u|)) on the larger axis, so |u| < 1 gives −2 and leaves u unchanged,
        // [1, 2) gives −1, and [2, 2.5) gives 0. Other bands take the fractional part of |u| +
        // 0.5^index − 1, scale it by 2^(index+2), restore the sign and subtract 1; |u| 1.5 in band
        // −1 lands at 0. offset·pos is added before sampling.
        String src = "vec4 iteratedScaling(vec2 pos, vec2 outPos, vec2 sourceDim, int iterations, float offset, mat3 texTransform) {\n" +
                "    float ratio = sourceDim.x/sourceDim.y;\n" +
                "    vec2 u = pos / vec2(ratio, 1.0);\n" +
                "    u = vec2(mod(u.x+1.0, 2.0), mod(u.y+1.0, 2.0))-vec2(1.0, 1.0);\n" +
                "\n" +
                "    float len = 3.0-pow(0.5, float(iterations)-1.0)*2.0;\n" +
                "    u *= len;\n" +
                "\n" +
                "    vec2 indexes = floor(-log(3.0-abs(u))/log(2.0));\n" +
                "    float index = max(indexes.x, indexes.y);\n" +
                "\n" +
                "    vec2 s = sign(u);\n" +
                "    u = abs(u);\n" +
                "\n" +
                "    float shift = pow(0.5, index);\n" +
                "    u = vec2(2.0, 2.0) - vec2(shift) - u;\n" +
                "    u = vec2(1.0, 1.0) - u;\n" +
                "    u = vec2(mod(u.x, 1.0), mod(u.y, 1.0));\n" +
                "    if (index==-2.0) u *= s;\n" +
                "    else u =u*pow(2.0, index+2.0)*s-1.0;\n" +
                "    u *= vec2(ratio, 1.0);\n" +
                "\n" +
                "    return __source__(tf(inverse(texTransform), u) + offset*pos);\n" +
                "}            ";
        return src;
    }
}
