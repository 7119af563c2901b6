/*
 * Draws a hand-drawn marker-style border made of many small, randomly jittered rounded blobs over
 * the edge band of an image. The constructor declares the parameters, with variability and seed
 * grouped under "random". getShaderSource gives the main GLSL function, and getExtraInputs
 * supplies the helper functions it calls: lenP, interpolatedRand2Seeded, circles and
 * borderDistance. createEffect registers marker-border with five presets. buildOutputFrame grows
 * the output frame around the first input by the border thickness.
 */
package shader.border;

import app.cache2.AppLogger;
import app.cache2.Dimension;
import app.compose.ColumnLayout;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.Variant;
import collections.ListUtils;
import app.ui2.EffectMakerDefaults;
import effects.rotate.BoundsSupplier;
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
import app.effect.ImageView;
import app.core.TextureSizeKt;

import java.util.ArrayList;
import java.util.List;

public final class MarkerBorderEffect extends ShaderFunction implements EffectMaker {
    public static final MarkerBorderEffect INSTANCE = new MarkerBorderEffect();

    public MarkerBorderEffect() {
        // Border thickness defaults to 0.2 with hard limits 0 to 1000 and soft limits 0 to 0.3,
        // and the border colour defaults to black. Variability defaults to 0.5. The border
        // transform is pre-scaled by 0.04 and given priority 20.
        super(
                EffectParameters.imageSources.asInput(),
                ColumnLayout.withBounds(0.0, 1000.0,
                    ColumnLayout.withSoftBounds(0.0, 0.3, EffectParameters.borderThicknessParam.withResolvedType().withDefault(0.2))),
                EffectParameters.borderColorParam.withDefault(DefaultShape.BLACK),
                EffectParameters.variabilityParam.withDefault(0.5).withGroup("random"),
                EffectParameters.randomSeedParam.withGroup("random"),
                EffectParameters.modelTransformParam,
                EffectParameters.borderTransformParam.withScale(0.04).withPriority(20)
        );
    }

    @Override
    public @NotNull String getShaderSource(@Nullable Environment2 environment2) {
        // B is borderDistance plus a seeded noise term scaled by variability, so the band's inner
        // edge is ragged. A pixel with B <= 0 keeps the source unchanged. In the band, pos goes
        // into border-transform space and is rotated by a noise-driven angle. Its y is then
        // multiplied by 0.01, so each unit cell of circles spans 100 times more along y than along
        // x. circles yields only 0 or 1, so k is 0 or 1: 0 gives pure border colour, and 1 makes
        // mix return the source.
        return "vec4 markerBorder(vec2 pos, vec2 outPos, float border, vec2 sourceDim, vec2 outDim, vec4 borderColor, float variability, float randomSeed, mat3 modelTransform, mat3 borderTransform) {\n    float angleVariability = 0.2;\n    float ratio = outDim.x / outDim.y;\n    vec2 v = tf(inverse(modelTransform), pos);\n    \n    float bRel = border*2.0; // hack to try to match size of image to border but it's approximate \n    \n    float B = borderDistance(outPos, ratio, 0.1, border) + variability * 0.08*interpolatedRand2Seeded(pos*10.0, randomSeed).x;\n    if (B<=0.0) return __source__(v);\n\n    vec2 u = (inverse(borderTransform) * vec3(pos, 1.0)).xy;\n    if (angleVariability!=0.0) {\n        float angle = angleVariability * variability * PI*(interpolatedRand2Seeded(u*0.01, randomSeed).y-0.5);\n        u = vec2(u.x*cos(angle)-u.y*sin(angle), u.y*cos(angle)+u.x*sin(angle));\n    }\n    u *= vec2(1.0, 0.01);\n\n    float k = 1.0-circles(u, 100.0, pow(B, 0.9), variability*0.5, angleVariability, variability, randomSeed);\n    \n    if (k==0.0) return borderColor;\n    return mix(borderColor, __source__(v), k);\n}            ";
    }

    @Override
    public @NotNull List getExtraInputs() {
        // lenP is the p-norm of u: with k = 4 the point (1, 1) measures 2^(1/4) ≈ 1.19, so blobs
        // are rounded squares. interpolatedRand2Seeded blends random values at the four
        // surrounding lattice corners, using smoothstep weights, to give smooth noise.
        return ListUtils.listOfNonNull(
                "float lenP(vec2 u, float k) {\n    vec2 v = abs(u);\n    return pow(pow(v.x, k) + pow(v.y, k), 1.0/k);\n}            ",
                "vec2 interpolatedRand2Seeded(vec2 v, float seed) {\n    float sfractY = smoothstep(0.0, 1.0, fract(v.y));\n    return mix(\n        mix(rand2relSeeded(floor(v), seed), rand2relSeeded(vec2(floor(v.x), ceil(v.y)), seed), sfractY),\n        mix(rand2relSeeded(vec2(ceil(v.x), floor(v.y)), seed), rand2relSeeded(ceil(v), seed), sfractY),\n        smoothstep(0.0, 1.0, fract(v.x)) );\n}                ",
                "float circles(vec2 coord, float k, float baseRadius, float varRadius, float angleVariability, float variability, float seed) {\n\tvec2 base = floor(coord);\n    float minD = 10000.0;\n    int N = int(ceil(k*0.01+baseRadius*varRadius));\n    for(int j = -N; j <= N; ++j) {\n        for(int i = -N; i <= N; ++i) {\n            vec2 center = vec2(float(i), float(j)) + base;\n            vec2 delta = rand2relSeeded(center, seed);\n            float radius = (varRadius*delta.x + 1.0)*baseRadius;\n            center += vec2(0.5, 0.5) + variability*0.5*delta*k*0.02;\n            vec2 v = coord - center;\n\n            if (angleVariability!=0.0) {\n                float angle = angleVariability * variability * PI*interpolatedRand2Seeded(center*5.0, seed).y;\n                v = vec2(v.x*cos(angle)-v.y*sin(angle), v.y*cos(angle)+v.x*sin(angle));\n            }\n\n            float d = lenP(v, 4.0);\n\n            if (d < radius) {\n                return 1.0;\n            }\n        }\n    }\n    return 0.0;\n}",
                "float borderDistance(vec2 coord, float ratio, float M, float border) {\n    if (border==0.0) return 0.0;\n\treturn max(max((-ratio+border-coord.x)/border, (coord.x-(ratio-border))/border),\n                  max((-1.0+border-coord.y)/border, (coord.y-(1.0-border))/border) );\n}            "
        );
    }

    @Override
    public @NotNull String getName2() {
        return EffectMakerDefaults.getClassName(this);
    }

    @Override
    public @NotNull Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public void applyEffect(@NotNull Effect effect, @NotNull EffectModel effectModel) {
        EffectMakerDefaults.handleEffect(effect, effectModel);
    }

    @Override
    public @NotNull Effect createEffect(@NotNull EffectModel effectModel) {
        // Registers the marker-border symbol that every preset expression below calls. The
        // non-default presets override the border transform, and some also override colour,
        // variability, thickness or model transform.
        effectModel.defineValue(this, "marker-border");
        return effectModel.buildExpressionFromList(ListUtils.listOfNonNull(
                new Variant("default", "(marker-border source1)", false, true, false, false, 52),
                new Variant("crude", "(marker-border source1 :borderTransform (mat3 (vec3 -0.07819324 -0.087823756 0.0) (vec3 0.087823756 -0.07819324 0.0) (vec3 -0.80998 1.2242988 1.0)))", false, false, false, false, 60),
                new Variant("white waves", "(marker-border source1 :borderTransform (mat3 (vec3 -0.011863576 -0.011530196 0.0) (vec3 0.011530196 -0.011863576 0.0) (vec3 -0.8773439 0.6098702 1.0)) :borderColor (rgba 1.0 1.0 1.0 1.0) :variability 1.0)", false, false, false, false, 60),
                new Variant("grey regular", "(marker-border source1 :borderTransform (mat3 (vec3 -0.02034514 -0.017096853 0.0) (vec3 0.017096853 -0.02034514 0.0) (vec3 -1.3348918 1.0789025 1.0)) :borderColor (rgba 0.20129928 0.20129928 0.20129928 1.0) :variability 0.0 :border 0.16103813234439598)", false, false, false, false, 60),
                new Variant("flow", "(marker-border source1 :borderTransform (mat3 (vec3 -0.0047682747 -0.0048871785 0.0) (vec3 0.0048871785 -0.0047682747 0.0) (vec3 -0.36865997 0.24200249 1.0)) :borderColor (rgba 0.0 0.0 0.0 1.0) :variability 1.0 :border 0.36152397660184515 :modelTransform (mat3 (vec3 1.2171216 0.0 0.0) (vec3 0.0 1.2171216 -0.0) (vec3 -0.0 0.0 1.0)))", false, false, false, false, 60)
        ));
    }

    @Override
    public @NotNull EvalResult buildOutputFrame(@NotNull ArrayList<ImageView> arrayList, @Nullable Double aDouble, int i, @NotNull Environment2 environment2, @NotNull EvalContext evalContext) throws EvalException {
        Dimension bounds;
        // An explicit size wins, giving a plain viewport that ignores the border.
        if (aDouble != null) {
            bounds = TextureSizeKt.textureSize(aDouble, i);
        } else {
            // The growth is d = min(width, height) × border on each side, so a 200×100 source with
            // border 0.2 grows by 20 to 240×140. A missing border value reads as 0 and leaves the
            // bounds as they are.
            if (!arrayList.isEmpty() && arrayList.get(0) != null) {
                var ar = environment2.getDouble("border", 0.0);
                var sourceBounds = arrayList.get(0).image.frame.bounds;
                // grow the source bounds by the border on every side
                var d = Math.min(sourceBounds.getWidth(), sourceBounds.getHeight()) * (float) ar;
                var b2 = new Bounds2D(new Vector2(sourceBounds.bottomLeft.x - d, sourceBounds.bottomLeft.y - d), new Vector2(sourceBounds.topRight.x + d, sourceBounds.topRight.y + d));
                AppLogger.INSTANCE.debugLazy("Border", new BoundsSupplier(b2, 7));
                return new EvalResult(TextureSizeKt.textureSize(b2.getArea(), i).toSize(), b2);
            }
            // When there is no first input, the size falls back to textureSize(1.0, i).
            bounds = TextureSizeKt.textureSize(1.0, i);
        }
        return EvalContext.createViewport(bounds.width, bounds.height);
    }
}
