/*
 * Defines a shared image effect that frames a source image with a band of short hatch strokes
 * drawn by a GLSL shader. createEffect registers it under one name with a single default variant.
 * buildOutputFrame grows the source bounds by the border setting before the base class recasts
 * them, and getExtraInputs supplies the helper functions that getShaderSource's main function
 * calls for each pixel. getProVariant offers a Pro-licensed proxy.
 */
package shader.border;

import app.effect.ImageView;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.cache2.AppLogger;
import app.cache2.Dimension;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import effects.rotate.BoundsSupplier;
import linalg.Vector2;
import expr.Environment2;
import expr.EvalContext;
import expr.EvalException;
import expr.EffectParameters;
import app.compose.ColumnLayout;
import plot.geometry.Bounds2D;
import plot.geometry.EvalResult;
import billing.Availability;

import java.util.ArrayList;
import java.util.List;

public final class CrossHatchBorder extends ShaderFunction implements EffectMaker {
    public static final CrossHatchBorder INSTANCE = new CrossHatchBorder();

    public CrossHatchBorder() {
        // Same inputs as the bubble border, except that the border transform uses uniform scale
        // 0.5 instead of 0.04.
        super(EffectParameters.imageSources.asInput(), ColumnLayout.withLimits(0.0d, 1000.0d, ColumnLayout.withSliderRange(0D, 0.3D, EffectParameters.borderThicknessParam.withResolvedType().withDefault(0.2D))), EffectParameters.borderColorParam.withDefaultShape(DefaultShape.DEFAULT), EffectParameters.variabilityUnitParam.withReplacedTags("random"), EffectParameters.randomSeedParam.withReplacedTags("random"), EffectParameters.modelTransformParam, EffectParameters.borderTransformParam.withUniformScale(0.5d).withCount(20));
    }

    @Override
    public final Effect createEffect(EffectModel model) {
        n6.b_2.B(model, "model");
        model.defineValue(this, "cross-hatch-border");
        // The variant's expression applies the name registered just above to the first source.
        return model.buildEffect(UiUtilsKt.singletonListOf(new Variant("default", "(cross-hatch-border source1)", false, true, false, false, 52)));
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final void applyEffect(Effect effect, EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @Override
    public final EvalResult buildOutputFrame(ArrayList arrayList, Double d, int i, Environment2 environment2, EvalContext evalContext) throws EvalException {
        Dimension dimension;
        n6.b_2.B(evalContext, "evalContext");
        // An explicit d takes precedence; failing that, a missing or null first source uses 1.0;
        // only a real source reaches the bounds growth below.
        if (d != null) {
            dimension = n6.b_2.Z(d.doubleValue(), i);
        } else if (arrayList.isEmpty() || arrayList.get(0) == null) {
            dimension = n6.b_2.Z(1.0d, i);
        } else {
            // A border absent from the environment reads as 0, which leaves the bounds unchanged.
            double border = environment2.getDouble("border", 0.0d);
            Object obj = arrayList.get(0);
            n6.b_2.y(obj);
            Bounds2D bounds2D = ((ImageView) obj).image.frame.bounds;
            // The margin is the border fraction of the shorter side on every side: bounds 0..8 by
            // 0..5 with border 0.3 give a margin of 1.5 and bounds -1.5..9.5 by -1.5..6.5.
            float min = Math.min(bounds2D.getWidth(), bounds2D.getHeight()) * ((float) border);
            Bounds2D expanded = new Bounds2D(new Vector2(bounds2D.bottomLeft.x - min, bounds2D.bottomLeft.y - min), new Vector2(bounds2D.topRight.x + min, bounds2D.topRight.y + min));
            AppLogger.INSTANCE.debugLazy("Border", new BoundsSupplier(expanded, 5));
            return new EvalResult(n6.b_2.Z(expanded.getArea(), i).toSize(), expanded);
        }
        return EvalContext.createViewport(dimension.width, dimension.height);
    }

    @Override
    public final List getExtraInputs() {
        // hatch visits lattice points within N = floor(size+|intensity|) of the rounded point, so
        // size 2 and intensity 0.2 give N 2 and a 5 by 5 search. Each centre is jittered by
        // intensity*(hash22-0.5), and points closer than size get a sine stripe along the jitter
        // direction at freq, faded by smoothstep(2,1,d). The strongest stripe wins.
        return UiUtilsKt.listOfNonNull("vec2 interpolatedRand2Seeded(vec2 v, float seed) {\n    float sfractY = smoothstep(0.0, 1.0, fract(v.y));\n    return mix(\n        mix(rand2relSeeded(floor(v), seed), rand2relSeeded(vec2(floor(v.x), ceil(v.y)), seed), sfractY),\n        mix(rand2relSeeded(vec2(ceil(v.x), floor(v.y)), seed), rand2relSeeded(ceil(v), seed), sfractY),\n        smoothstep(0.0, 1.0, fract(v.x)) );\n}                ", "float hatch(vec2 u, float intensity, float freq, float size) {\n    vec2 b = floor(u+0.5);\n    float N = floor(size+abs(intensity));\n    float l = 0.0;\n    for(float j=b.y-N; j<=b.y+N; ++j) {\n        for(float i=b.x-N; i<=b.x+N; ++i) {\n            vec2 id = vec2(i, j);\n            vec2 dd = (hash22(id)-0.5);\n            vec2 c = id + intensity * dd;\n            float d = length(u-c);\n            if (d<size) {\n                vec2 dir = normalize(dd);\n                float falloff = smoothstep(2.0, 1.0, d);\n                l = max(l, falloff * (sin(dot(dir, u-c)*freq)*.5+.5));\n            }\n        }        \n    }\n    return l;\n}", "float borderDistance(vec2 coord, float ratio, float M, float border) {\n    if (border==0.0) return 0.0;\n\treturn max(max((-ratio+border-coord.x)/border, (coord.x-(ratio-border))/border),\n                  max((-1.0+border-coord.y)/border, (coord.y-(1.0-border))/border) );\n}            ");
    }

    @Override
    public final String getShaderSource(Environment2 environment2) {
        // k climbs from 0 to 1 as 1-hatch passes from B-0.01 to B, so pixels where hatch exceeds
        // 1-(B-0.01) take the border colour. Noise is sampled at pos*2, coarser than the pos*10 of
        // the other borders.
        return "vec4 crossHatchBorder(vec2 pos, vec2 outPos, float border, vec2 sourceDim, vec2 outDim, vec4 borderColor, float variability, float randomSeed, mat3 modelTransform, mat3 borderTransform) {\n    float ratio = outDim.x / outDim.y;\n    vec2 v = tf(inverse(modelTransform), pos);\n    \n    float bRel = border*2.0; // hack to try to match size of image to border but it's approximate \n    \n    float B = borderDistance(outPos, ratio, 0.1, border) + variability*100.0 * 0.08*interpolatedRand2Seeded(pos*2.0, randomSeed).x;\n    if (B<=0.0) return __source__(v);\n\n    float freq = 100.0;\n    vec2 u = (inverse(borderTransform) * vec3(pos, 1.0)).xy;\n    float k = smoothstep(B-0.01, B, 1.0-hatch(u, 0.2, freq, 2.0));\n\n    if (k==0.0) return borderColor;\n    return mix(borderColor, __source__(v), k);\n}            ";
    }

    public final ProxyEffect getProVariant() {
        // Wraps this effect with Pro availability, while the instance itself reports Free.
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
