/*
 * Builds an image effect that frames a source image with a woven-looking border of wavy strands in
 * one color, drawn by a GLSL function plus helper functions. The constructor declares the
 * parameters, and createEffect registers "weave-border" with one default variant. buildOutputFrame
 * grows the output frame by the border on each side. getExtraInputs supplies the helpers that
 * getShaderSource's weaveBorder calls, and the variability and random seed parameters feed both
 * the edge noise and the strand jitter.
 */
package shader.border;

import app.cache2.AppLogger;
import app.cache2.Dimension;
import app.effect.ImageView;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.ShaderEffectMaker;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import effects.rotate.BoundsSupplier;
import expr.Environment2;
import expr.EvalContext;
import expr.EffectParameters;
import expr.EvalException;
import billing.Availability;
import linalg.Vector2;
import app.compose.ColumnLayout;
import plot.geometry.Bounds2D;
import plot.geometry.EvalResult;
import util.Checks;

import java.util.ArrayList;
import java.util.List;

public final class WeaveBorderEffect extends ShaderFunction implements ShaderEffectMaker {
    public static final WeaveBorderEffect INSTANCE = new WeaveBorderEffect();

    public WeaveBorderEffect() {
        // Parameters are passed as varargs. Border thickness uses the same 0–1000 clamp over a
        // 0–0.3 lerp with default 0.10, and the single border color defaults to the secondary
        // color.
        super(EffectParameters.imageSourceMapped.withFixedSize(),
                ColumnLayout.clamp(0.0, 1000.0, ColumnLayout.lerp(0., 0.3,
                EffectParameters.borderThicknessParam.withResolvedType().withValueOf(0.10))),
                EffectParameters.borderColorParam.withValueOf(DefaultShape.SECONDARY_COLOR),
                EffectParameters.variabilityUnitParam,
                EffectParameters.randomSeedParam,
                EffectParameters.modelTransformParam.withCount(20)
        );
    }

    @Override
    public Effect createEffect(EffectModel model) {
        Checks.checkNotNullParameter(model, "model");
        // The variant expression below applies this registered name to source1, so the two strings
        // must stay identical.
        model.register(this, "weave-border");
        List<Variant> list = UiUtilsKt.singletonListOf(new Variant("default", "(weave-border source1)",
                false, true, false, false, 52));
        return model.buildEffect(list);
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public Availability getAvailability() {
        return Availability.Free;
    }

    /**
     * Wraps this effect with a Plus license, while getAvailability reports Free.
     */
    public ProxyEffect getTier() {
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }

    @Override
    public void applyEffect(Effect value, EffectModel model) {
        ComposeHelpersKt.handleEffect(value, model);
    }

    @Override
    public EvalResult buildOutputFrame(ArrayList bindings, Double size, int n, Environment2 env, EvalContext evalContext)
            throws EvalException {
        Checks.checkNotNullParameter(evalContext, "evalContext");

        Dimension outSize;
        // An explicit size gives a plain viewport. With no first binding the size falls back to
        // 1.0. Otherwise the source bounds are grown and returned early.
        if (size != null) {
            outSize = Checks.toDimension(size, n);
        } else {
            if (bindings.isEmpty() || bindings.get(0) == null) {
                outSize = Checks.toDimension(1.0, n);
            } else {
                // Border fraction from the environment, 0.0 when unset, which leaves the target
                // equal to the source bounds.
                double airyK = env.getDouble("border", 0.0);
                Object first = bindings.get(0);
                Checks.checkNotNull(first);
                // The first binding must be an ImageView, or the cast throws ClassCastException.
                Bounds2D srcBounds = ((ImageView) first).image.frame.bounds;

                float fallbackSize = Math.min(srcBounds.getWidth(), srcBounds.getHeight());
                // Example: a 300×200 source with border 0.05 gives c = 10 and a 320×220 target.
                float c = fallbackSize * (float) airyK;

                // grow the source bounds by the border on every side
                Bounds2D target = new Bounds2D(new Vector2(srcBounds.bottomLeft.x - c, srcBounds.bottomLeft.y - c),
                        new Vector2(srcBounds.topRight.x + c, srcBounds.topRight.y + c));

                AppLogger.INSTANCE.debugLazy("Border", new BoundsSupplier(target, 10));

                Dimension dim = Checks.toDimension(target.getArea(), n);
                return new EvalResult(dim.toSize(), target);
            }
        }

        return EvalContext.createViewport(outSize.width, outSize.height);
    }

    @Override
    public List getExtraInputs() {
        // interpolatedRand2Seeded blends seeded random vectors at the four lattice corners around
        // v, easing each axis with smoothstep. lenP is the k-norm of u. sinewaves walks rows j
        // from -2 to int(scale)+2, each a randomly jittered sine strand. It returns 1 when the
        // distance to a strand is under 0.8 of 30*thickness, fades linearly to 0 by 1.0, and
        // returns 0 otherwise. borderDistanceRounded gives depth into a band of width D =
        // radius+thickness inside a (ratio, 1) rectangle, rounded at the corners. For ratio 1.5,
        // radius and thickness 0.2 and coord (0, 0.95), it yields 0.875 - 0.5 = 0.375.
        return UiUtilsKt.listOfNonNull(new String[]{
                /* language=glsl */ "vec2 interpolatedRand2Seeded(vec2 v, float seed) {\n    float sfractY = smoothstep(0.0, 1.0, fract(v.y));\n    return mix(\n        mix(rand2relSeeded(floor(v), seed), rand2relSeeded(vec2(floor(v.x), ceil(v.y)), seed), sfractY),\n        mix(rand2relSeeded(vec2(ceil(v.x), floor(v.y)), seed), rand2relSeeded(ceil(v), seed), sfractY),\n        smoothstep(0.0, 1.0, fract(v.x)) );\n}                ",
                /* language=glsl */ "float lenP(vec2 u, float k) {\n    return pow(pow(u.x, k) + pow(u.y, k), 1.0/k);\n}        ",
                /* language=glsl */ "float sinewaves(vec2 coord, float angle, float r, float baseAmp, float varAmp, float baseThickness, float varThickness, float size, float variability, float randomSeed) {\n    float scale = size + 15.0;\n    vec2 base = floor(vec2(r*scale, r*scale));\n    float seed = randomSeed;\n    //int N = 8;\n    //int(ceil(k*0.01+baseRadius*varRadius));\n    //for(int j = -N; j <= N; ++j) {\n    //    vec2 center = vec2(0.0, float(j)) + base;\n    float value = 0.0;\n    for(int j = -2; j <= int(scale)+2; ++j) {\n        vec2 center = vec2(0.0, float(j));\n        vec2 delta = rand2relSeeded(center, seed);\n        center += variability*100.0 * vec2(6.0, 2.0)/scale*delta;\n        float amp = (varAmp*delta.x + 1.0)*baseAmp;\n        float thickness = (varThickness*delta.y + 1.0)*baseThickness;\n        float rr = center.y + amp*sin(center.x + angle*10.0);\n        float d = abs(r*scale-rr)/(30.0*thickness);\n        if (d<1.0) {\n            float k = 0.8;\n            if (d<k) {\n                return 1.0;\n            }\n            else {\n                value = max(value, (1.0-d)/(1.0-k));//smoothstep(k, 1.0, d);\n            }\n        }\n    }\n    return value;\n}",
                /* language=glsl */ "float borderDistanceRounded(vec2 coord, float ratio, float radius, float thickness) {\n    float D = radius+thickness;\n    float x1 = (-ratio+D-coord.x)/D;\n    float x2 = (coord.x-(ratio-D))/D;\n    float y1 = (-1.0+D-coord.y)/D;\n    float y2 = (coord.y-(1.0-D))/D;\n    float X = max(x1, x2);\n    float Y = max(y1, y2);\n    if (X>0.0 && Y>0.0) {\n        return length(vec2(X, Y)) - radius/(radius+thickness);\n    }\n    else {\n        return max(X, Y) - radius/(radius+thickness);\n    }\n}"
        });
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // B is the rounded-border depth plus seeded noise scaled by variability. Where B is at
        // most 0, the pixel shows the source through the inverse model transform. Elsewhere the
        // polar angle of outPos phases the strands, and B both positions them and widens them via
        // 0.1*pow(B, 0.7), so strands thicken toward the outer edge. k = 1 - coverage mixes border
        // color over the source, and full coverage returns borderColor directly.
        return /* language=glsl */ "vec4 weaveBorder(vec2 pos, vec2 outPos, float border, vec2 sourceDim, vec2 outDim, vec4 borderColor, float variability, float randomSeed, mat3 modelTransform) {\n    float ratio = outDim.x / outDim.y;\n    vec2 v = tf(inverse(modelTransform), pos);\n    \n    float bRel = border*2.0; // hack to try to match size of image to border but it's approximate \n    \n    float B = borderDistanceRounded(outPos, ratio, bRel, bRel) + variability * 0.08*interpolatedRand2Seeded(pos*10.0, randomSeed).x;\n    if (B<=0.0) return __source__(v);\n\n    float angle = atan(outPos.y, outPos.x);\n    float k = 1.0 - sinewaves(pos, angle, B, 2.0, 1.0, 0.1*(B<0.0?0.0:pow(B, 0.7)), 0.5, 20.0, variability, randomSeed);\n//    float k = 1.0 - sinewaves(pos, angle, pos.x, 2.0, 1.0, 0.5, 0.5);\n\n    if (k==0.0) return borderColor;\n    return mix(borderColor, __source__(v), k);\n}            ";
    }

    /**
     * Returns true unconditionally, regardless of the Free availability.
     */
    @Override
    public boolean isLocked() {
        return true;
    }
}
