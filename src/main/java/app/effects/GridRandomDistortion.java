/*
 * Warps the image with a smooth field of random offsets pinned to the corners of a grid, with
 * optional color fringing. The model transform sets the grid, and each corner gets a seeded random
 * vector. The vectors are eased across each cell, and the source is sampled at the offset
 * position. getExtraInputs supplies getRGBWeights and sstep, which the main shader calls.
 * createEffect registers grid-random-distortion and lists the presets.
 */
package app.effects;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import app.ui2.EffectMakerDefaults;

import java.util.List;

/**
 * Distort the image by a grid of random vectors.
 */

public final class GridRandomDistortion extends GLImageProcedure implements EffectMaker {
    public static final GridRandomDistortion INSTANCE = new GridRandomDistortion();

    public GridRandomDistortion() {
        super(
            EffectParameters.imageSourceMapped.withFixedSize(),
            ColumnLayout.withSliderRange(-1.0, 1.0,
                ColumnLayout.withInnerRange(-10.0, 10.0,
                    ColumnLayout.withOuterRange(-1e4, 1e4,
                        EffectParameters.intensityParam.withValueOf(.15)
                    )
                )
            ).withScale(16.0),
            EffectParameters.randomSeedParam,
            EffectParameters.dispersionParam,
            ColumnLayout.withInitialValue(
                0.33333,
                EffectParameters.modelTransformParam
            )
        );
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public String getName2() {
        return EffectMakerDefaults.effectName(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public Effect createEffect(EditSession model
    ) {
        model.defineValue(this, "grid-random-distortion");

        // The presets vary the grid through modelTransform and set :dispersion to turn on the
        // fringing loop. Preview runs on a procedural hatch image instead of source1. Only default
        // sets the second flag and only preview the fourth.
        return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(
            new Variant("default", "(grid-random-distortion source1)", false, true, false, false, 52),
            new Variant("drunk", "(grid-random-distortion source1 :modelTransform (mat3 (vec3 1.1721637 -0.0 0.0) (vec3 0.0 1.1721637 -0.0) (vec3 -0.09324706 0.80062383 1.0)) :dispersion 0.15584743909599366)", false, false, false, false, 60),
            new Variant("pointillism", "(grid-random-distortion source1 :modelTransform (mat3 (vec3 0.0032017818 -0.0010912584 0.0) (vec3 0.0010912584 0.0032017818 -0.0) (vec3 -0.0 0.0 1.0)) :intensity 0.014536553374991924)", false, false, false, false, 60),
            new Variant("puddle", "(grid-random-distortion source1 :modelTransform (mat3 (vec3 0.03695517 -0.044730894 0.0) (vec3 0.044730894 0.03695517 -0.0) (vec3 0.10656809 0.093294434 1.0)) :intensity 0.014536553374991924)", false, false, false, false, 60),
            new Variant("abstract art", "(grid-random-distortion source1 :modelTransform (mat3 (vec3 0.14815828 -0.09692705 0.0) (vec3 0.09692705 0.14815828 -0.0) (vec3 0.39419824 0.02866133 1.0)) :intensity 0.17478772943670096 :dispersion 0.5939709371771696)", false, false, false, false, 60),
            new Variant("strong", "(grid-random-distortion source1 :modelTransform (mat3 (vec3 0.16324463 -0.18257508 0.0) (vec3 0.18257508 0.16324463 -0.0) (vec3 -1.5803932 -1.0067596 1.0)) :intensity 2.2196379133492474)", false, false, false, false, 60),
            new Variant("preview", "(grid-random-distortion (image-view  :image (smooth-hatch :hardness 0.35 :viewTransform (mat3 (vec3 0.09355061 0.0 0.0) (vec3 0.0 0.09355061 -0.0) (vec3 -0.0 0.0 1.0)) :procedural #t) :transform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.0 0.0 1.0)) :minFilter 9728 :magFilter 9728 :wrapX 33648 :wrapY 33648 :borderColor (rgba 0.0 0.0 0.0 0.0)) :modelTransform (mat3 (vec3 0.19960614 0.17702132 -0.0) (vec3 -0.17702132 0.19960614 0.0) (vec3 -0.029602287 0.027766228 1.0)))", false, false, false, true, 28)
        ));
    }

    @Override
    public void applyEffect(Effect effect, EditSession session) {
        EffectMakerDefaults.applyEffect(effect, session);
    }

    public ProxyEffect getProduct() {
        // The proxy product is tied to the Plus tier.
        return EffectMakerDefaults.proxyProduct(this, Availability.Plus);
    }

    /**
     * getRGBWeights maps w in [-1,1] to channel weights: -1 gives (1,0,0,1), 0 gives (0,1,0,1), 1
     * gives (0,0,1,1) and -0.5 gives (0.5,0.5,0,1). The alpha weight is always 1, so alpha becomes
     * a plain average. sstep eases each component with smoothstep before mixing, so k = 0.25
     * blends by 0.15625 rather than 0.25.
     */
    @Override
    public List<String> getExtraInputs() {
        return UiUtilsKt.listOfNonNull(
            new String[]{
                "vec4 getRGBWeights(float w) {\n"
                    + "    return vec4(\n"
                    + "        max(0.0, -w),\n"
                    + "        max(0.0, 1.0-abs(w)),\n"
                    + "        max(0.0, w),\n"
                    + "        1.0\n"
                    + "    );\n"
                    + "}",
                "vec2 sstep(vec2 a, vec2 b, float k) {\n"
                    + "    return vec2(mix(a.x, b.x, smoothstep(0.0, 1.0, k)), mix(a.y, b.y, smoothstep(0.0, 1.0, k)));\n"
                    + "}            "
            }
        );
    }

    /**
     * floor(t) picks the grid cell and fract(t) the position inside it. The four corner vectors
     * come from rand2relSeeded on the cell's integer corners, so neighboring cells query the same
     * corner inputs. Each vector is scaled by 4*intensity, which is 0.6 for the default 0.15.
     */
    @Override
    public String getShaderSource(Environment2 environment) {
        // With dispersion exactly 0, one sample is taken; mixing with dcol by weight 0.0 returns
        // the source sample alone. Otherwise w steps from -1 toward 1 by 0.05, about 41 samples.
        // Each sample is displaced by (1+w*dispersion)*delta and weighted by getRGBWeights(w), so
        // red favors shorter offsets, green the nominal one and blue longer ones. Dispersion 0.15
        // spans 0.85 to 1.15 times delta. Each channel's weight sum is positive, so the final
        // division is defined.
        return "vec4 gridRandomDistortion(vec2 uv, vec2 outPos, float intensity, float randomSeed, float dispersion, mat3 modelTransform) {\n"
                + "    vec2 t = tf(inverse(modelTransform), uv);\n"
                + "    vec2 f = floor(t);\n"
                + "    vec2 r = fract(t);\n"
                + "    float v = intensity * 4.;\n"
                + "    vec2 delta00 = rand2relSeeded(f, randomSeed) * v;\n"
                + "    vec2 delta10 = rand2relSeeded(f+vec2(1.0, 0.0), randomSeed) * v;\n"
                + "    vec2 delta01 = rand2relSeeded(f+vec2(0.0, 1.0), randomSeed) * v;\n"
                + "    vec2 delta11 = rand2relSeeded(f+vec2(1.0, 1.0), randomSeed) * v;\n"
                + "\n"
                + "    if (dispersion==0.0) {\n"
                + "        vec2 delta = sstep(sstep(delta00, delta10, r.x), sstep(delta01, delta11, r.x), r.y);\n"
                + "        vec4 dcol = vec4(delta.x, delta.y, 0.5, 1.0);\n"
                + "        vec4 outColor = mix(__source__(uv+delta), dcol, 0.0);\n"
                + "\n"
                + "        return outColor;\n"
                + "    }\n"
                + "    else {\n"
                + "        float wStep = 0.05;\n"
                + "        vec4 totalColor = vec4(0.0, 0.0, 0.0, 0.0);\n"
                + "        vec4 totalWeight = vec4(0.0, 0.0, 0.0, 0.0);\n"
                + "        vec2 delta = sstep(sstep(delta00, delta10, r.x), sstep(delta01, delta11, r.x), r.y);\n"
                + "        for(float w=-1.0; w<=1.0; w+=wStep) {\n"
                + "            vec4 dcol = vec4(delta.x, delta.y, 0.5, 1.0);\n"
                + "            vec4 outColor = mix(__source__(uv+(1.0+w*dispersion)*delta), dcol, 0.0);\n"
                + "            vec4 weight = getRGBWeights(w);\n"
                + "            totalColor += weight*outColor;\n"
                + "            totalWeight += weight;\n"
                + "        }\n"
                + "        return totalColor / totalWeight;\n"
                + "    }\n"
                + "}";
    }
}
