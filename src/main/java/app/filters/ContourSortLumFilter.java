/*
 * Defines a GPU effect that sorts brightness within runs of pixels. For each pixel it gathers the
 * run of pixels that share its brightness band along a transformed step, and builds a histogram of
 * their grey levels. It then gives the pixel the level found at its own rank in that run, so
 * brightness within each run becomes sorted. Parameters, effect registration and viewport sizing
 * follow the same pattern as the contour interpolate filter. The shader holds all of the per-pixel
 * logic.
 */
package app.filters;

import app.effect.GLImageProcedure;
import app.effect.ImageView;

import plot.geometry.Bounds2D;
import plot.geometry.EvalResult;

import billing.Availability;

import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.Effect;

import app.compose.ColumnLayout;

import expr.Environment2;
import expr.EvalContext;
import expr.EffectParameters;
import expr.EvalException;

import runtime.Intrinsics;

import app.ui2.ComposeHelpersKt;

import app.imagefx.ui.UiUtilsKt;

import linalg.Vector2;

import java.util.ArrayList;
import java.util.List;

public final class ContourSortLumFilter extends GLImageProcedure implements EffectMaker {
    /**
     * Shared instance, built once in the static block when the class is initialized.
     */
    public static final ContourSortLumFilter INSTANCE;

    static {
        ContourSortLumFilter filter = new ContourSortLumFilter();
        INSTANCE = filter;
    }

    public ContourSortLumFilter() {
        // Parameters in order: the mapped image source, the divisions count limited to 1..255 with
        // default 4, the contrast, and the model transform.
        super(
                new Object[] {
                        EffectParameters.imageSourceMapped,
                   ColumnLayout.range(((double)1), ((double)0xFF), EffectParameters.countCount.withSeed("divisions")).withValueOf(Integer.valueOf(4)),
                   EffectParameters.contrastParam,
                   EffectParameters.modelTransformParam}
        );
    }

    @Override
    public Effect createEffect(EffectModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Registers this procedure as contour-sort-lum so that the expression below, which applies
        // it to source1, can find it.
        model.defineValue(this,"contour-sort-lum");
        return model.createCodeEffect("(contour-sort-lum source1)");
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
    public void applyEffect(Effect effect, EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public List getExtraInputs() {
        // Only the inside helper is added; the band and histogram maths is written inline in the
        // shader.
        return UiUtilsKt.singletonListOf("bool inside(vec2 pos, float X, float Y) {\n    return abs(pos.y)<=Y && abs(pos.x)<=X;\n}");
    }

    @Override
    public EvalResult computeOutputFrame(ArrayList list, Double extra, int count, Environment2 environment, EvalContext evalContext) throws EvalException {
        Intrinsics.checkNotNullParameter(evalContext, "evalContext");
        Object source = list.get(0);
        Intrinsics.checkNotNull(source);
        Bounds2D bounds = ((ImageView)source).image.frame.bounds;
        float blend = environment.getFloat("blend", 0.0f);
        // Same sizing as the interpolate filter: blend (default 0) is multiplied by the area
        // capped at 1, so with blend 0 the ratio passed on equals the source area.
        double blendArea = Math.min(bounds.getArea(), 1D) * blend;
        Vector2 vector = n6.b_2.Z((bounds.getArea() * 2 - blendArea) / (2 - blendArea), count).toSize();
        return EvalContext.createViewport(vector.x, vector.y);
    }

    @Override
    public String getShaderSource(Environment2 environment) {
        // The band is s = min(int(grey*count/3), count-1), so with count 4 a grey sum of 1.6 gives
        // 2, and the min keeps pure white in band 3. Here d is not normalized, so the step length
        // scales with the transform. The scan finds the histogram bucket holding rank preCount+1.
        // For example, buckets {100:1, 120:3} with preCount 2 stop at 120 with total 1, giving lum
        // = 3*(2/765 + 120/255). Contrast 1 keeps that value, while 0 flattens it to the band
        // centre 3*(s+0.5)/count. Hue is kept by scaling rgb by its sum.
        return "vec4 contourInterpolate(vec2 pos, vec2 outPos, vec2 sourceDim, int count, float contrast, mat3 modelTransform) {\n    float pixel = 2.0 / sourceDim.y;\n    float X = sourceDim.x / sourceDim.y;\n    float Y = 1.0;\n    float sC = float(count)/3.0;\n    \n    vec2 p = vec2(pixel, 0.0);\n    //vec2 d = pixel*normalize(mat2(modelTransform) * p);\n    vec2 d = mat2(modelTransform) * p;\n\n    vec4 col = __source__(pos);\n    float grey = clamp(col.r + col.g + col.b, 0., 3.);\n    int s = min(int(grey*sC), count-1);\n    \n    const int N = 256;\n    float sN = float(N)/3.0;\n    int[N] buckets;\n    for(int i=0; i<N; ++i) buckets[i] = 0;\n    int g = min(int(grey*sN), N-1);\n    ++buckets[g];\n\n    bool advance = false;   \n\n    vec2 pos1 = pos;\n    int preCount = 0;\n    do {\n        vec2 next = pos1+d;\n        vec4 cNext = __source__(next);\n        float gNext = clamp(cNext.r + cNext.g + cNext.b, 0., 3.);\n        int scNext = min(int(gNext*sC), count-1);\n        advance = scNext==s && inside(next, X, Y);\n        if (advance) {\n            ++buckets[min(int(gNext*sN), N-1)];\n            ++preCount;\n            pos1 = next;\n        }\n    } while (advance);\n\n    vec2 pos2 = pos;\n    int postCount = 0;\n    do {\n        vec2 next = pos2-d;\n        vec4 cNext = __source__(next);\n        float gNext = clamp(cNext.r + cNext.g + cNext.b, 0., 3.);\n        int scNext = min(int(gNext*sC), count-1);\n        advance = scNext==s && inside(next, X, Y);\n        if (advance) {\n            ++buckets[min(int(gNext*sN), N-1)];\n            ++postCount;\n            pos2 = next;\n        }\n    } while (advance);\n\n    int bucketIndex = 0;\n    int total = 0;\n    while (bucketIndex<N && total+buckets[bucketIndex]<preCount+1) {\n        total += buckets[bucketIndex];\n        ++bucketIndex;\n    }\n    float lum = 1.0;\n    if (bucketIndex<N) {\n        float fractLum = float(preCount+1-total)/float((N-1)*buckets[bucketIndex]);\n        lum = 3.0 * (fractLum + float(bucketIndex)/float(N-1));\n        float avgLum = 3.0 * ((float(s)+.5)/float(count));\n        float deltaLum = lum-avgLum;\n        lum = avgLum + contrast * deltaLum; \n    }\n    \n    vec4 outCol = vec4(col.rgb / clamp(col.r + col.g + col.b, 0., 3.) * lum, col.a);\n    return outCol;\n}            ";
    }
}
