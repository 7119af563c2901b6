/*
 * Defines a shared image effect that frames a source image with a band of crystal-like cell
 * outlines, drawn as Voronoi edges by a GLSL shader. createEffect registers it under one name with
 * a single default variant. buildOutputFrame grows the source bounds by the border setting before
 * the base class recasts them, and getExtraInputs supplies the helper functions that
 * getShaderSource's main function calls for each pixel. getProVariant offers a Pro-licensed proxy
 * of the same effect.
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

public final class CristalBorder extends ShaderFunction implements EffectMaker {
    public static final CristalBorder INSTANCE = new CristalBorder();

    public CristalBorder() {
        // Same inputs as the bubble border, plus thickness (default 0.25) after border thickness,
        // matching the order of cristalBorder's GLSL parameters.
        super(EffectParameters.imageSources.asInput(), ColumnLayout.withLimits(0.0d, 1000.0d, ColumnLayout.withSliderRange(0D, 0.3D, EffectParameters.borderThicknessParam.withResolvedType().withDefault(0.2D))), EffectParameters.thicknessParam.withDefault(0.25d), EffectParameters.borderColorParam.withDefaultShape(DefaultShape.DEFAULT), EffectParameters.variabilityUnitParam.withReplacedTags("random"), EffectParameters.randomSeedParam.withReplacedTags("random"), EffectParameters.modelTransformParam, EffectParameters.borderTransformParam.withUniformScale(0.04d).withCount(20));
    }

    @Override
    public final Effect createEffect(EffectModel model) {
        n6.b_2.B(model, "model");
        model.defineValue(this, "cristal-border");
        // The variant's expression applies the name registered just above to the first source.
        return model.buildEffect(UiUtilsKt.singletonListOf(new Variant("default", "(cristal-border source1)", false, true, false, false, 52)));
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
            // The margin is the border fraction of the shorter side on every side: bounds 0..10 by
            // 0..6 with border 0.1 give a margin of 0.6 and bounds -0.6..10.6 by -0.6..6.6.
            float min = Math.min(bounds2D.getWidth(), bounds2D.getHeight()) * ((float) border);
            Bounds2D expanded = new Bounds2D(new Vector2(bounds2D.bottomLeft.x - min, bounds2D.bottomLeft.y - min), new Vector2(bounds2D.topRight.x + min, bounds2D.topRight.y + min));
            AppLogger.INSTANCE.debugLazy("Border", new BoundsSupplier(expanded, 4));
            return new EvalResult(n6.b_2.Z(expanded.getArea(), i).toSize(), expanded);
        }
        return EvalContext.createViewport(dimension.width, dimension.height);
    }

    @Override
    public final List getExtraInputs() {
        // voronoiBoundary tracks the nearest and second-nearest jittered cell centres over (2N+1)
        // squared cells with N = ceil(k*0.01)+1, so k 200 gives N 3 and a 7 by 7 search. It
        // returns 1 where the two distances differ by less than border, which happens near a cell
        // edge. borderDistance is the same band measure the other borders use.
        return UiUtilsKt.listOfNonNull("vec2 interpolatedRand2Seeded(vec2 v, float seed) {\n    float sfractY = smoothstep(0.0, 1.0, fract(v.y));\n    return mix(\n        mix(rand2relSeeded(floor(v), seed), rand2relSeeded(vec2(floor(v.x), ceil(v.y)), seed), sfractY),\n        mix(rand2relSeeded(vec2(ceil(v.x), floor(v.y)), seed), rand2relSeeded(ceil(v), seed), sfractY),\n        smoothstep(0.0, 1.0, fract(v.x)) );\n}                ", "float voronoiBoundary(vec2 coord, float k, float border, float seed) {\n\tvec2 base = floor(coord);\n    float minD = 1000.0;\n    float minD2 = 10000.0;\n    int N = int(ceil(k*0.01))+1;\n    for(int j = -N; j <= N; ++j) {\n        for(int i = -N; i <= N; ++i) {\n            vec2 center = vec2(float(i), float(j)) + base;\n            vec2 delta = rand2relSeeded(center, seed);\n            center += vec2(0.5, 0.5) + delta*k*0.02;\n            vec2 v = coord - center;\n            float d = length(v);\n            if (d < minD) {\n                minD2 = minD;\n                minD = d;\n            }\n            else if (d < minD2) {\n                minD2 = d;\n            }\n        }\n    }\n\n    return (minD2-minD)<border ? 1.0 : 0.0;\n}", "float borderDistance(vec2 coord, float ratio, float M, float border) {\n    if (border==0.0) return 0.0;\n\treturn max(max((-ratio+border-coord.x)/border, (coord.x-(ratio-border))/border),\n                  max((-1.0+border-coord.y)/border, (coord.y-(1.0-border))/border) );\n}            ");
    }

    @Override
    public final String getShaderSource(Environment2 environment2) {
        // The edge width passed in is thickness*2*B, so the default thickness 0.25 with B 0.4
        // gives 0.2, and lines widen toward the frame edge as B grows. B at or below 0 shows the
        // source, and edge hits take the border colour.
        return "vec4 cristalBorder(vec2 pos, vec2 outPos, float border, float thickness, vec2 sourceDim, vec2 outDim, vec4 borderColor, float variability, float randomSeed, mat3 modelTransform, mat3 borderTransform) {\n    float ratio = outDim.x / outDim.y;\n    vec2 v = tf(inverse(modelTransform), pos);\n    \n    float bRel = border*2.0; // hack to try to match size of image to border but it's approximate \n    \n    float B = borderDistance(outPos, ratio, 0.1, border) + variability*100.0 * 0.08*interpolatedRand2Seeded(pos*10.0, randomSeed).x;\n    if (B<=0.0) return __source__(v);\n\n    float k = 1.0-voronoiBoundary((inverse(borderTransform) * vec3(pos, 1.0)).xy, 200.0, thickness*2.0*B, randomSeed);\n\n    if (k==0.0) return borderColor;\n    return mix(borderColor, __source__(v), k);\n}            ";
    }

    public final ProxyEffect getProVariant() {
        // Wraps this effect with Pro availability, while the instance itself reports Free.
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
