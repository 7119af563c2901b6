/*
 * Defines an image effect that smears each pixel along a smoothly varying random direction and
 * splits the color channels along that smear. createEffect binds "random-color-dispersion" and
 * starts an effect over source1. The shader samples along the smear and uses getRGBWeights from
 * getExtraInputs. That helper weights red toward one end of the smear, green toward the middle and
 * blue toward the other end.
 */
package app.effect.shader;

import billing.Availability;
import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import java.util.List;
import org.jetbrains.annotations.NotNull;

public final class RandomColorDispersion extends GLImageProcedure implements EffectMaker {

    public static final RandomColorDispersion INSTANCE = new RandomColorDispersion();

    public RandomColorDispersion() {
        super(
            EffectParameters.imageSources.withFixedSize(),
            EffectParameters.intensityParam.withValueOf(0.1),
            EffectParameters.randomSeedParam,
            EffectParameters.modelTransformParam
        );
    }

    @NotNull
    @Override public Effect createEffect(@NotNull EditSession model) {
        model.defineValue(this, "random-color-dispersion");
        return model.createCodeEffect("(random-color-dispersion source1)");
    }

    @NotNull
    @Override public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @NotNull
    @Override public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override public void applyEffect(@NotNull Effect effect, @NotNull EditSession model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override public boolean isLocked() { return true; }

    @NotNull
    @Override public List<String> getExtraInputs() {
        // For w from -1 to 1, red weight falls from 1 to 0 by w = 0, green peaks at 1 at w = 0,
        // and blue rises from 0 to 1. Alpha always weighs 1. Example: w = -0.5 gives (0.5, 0.5, 0,
        // 1).
        return UiUtilsKt.singletonList("""
vec4 getRGBWeights(float w) {
    return vec4(
        max(0.0, -w),
        max(0.0, 1.0-abs(w)),
        max(0.0, w),
        1.0
    );
}""");
    }

    @NotNull
    @Override public String getShaderSource(@NotNull Environment2 context) {
        // The position is mapped through the inverse model transform into grid cells. Each cell
        // corner gets a seeded random offset scaled by 2, and smoothmix2 blends the four corners
        // by the fractional position, so the direction changes smoothly across cells. Sampling
        // runs from -range to +range, one sample every stepLen = 2/source height. ceil(0.1 + ...)
        // keeps at least one sample per side. Example: intensity 0.1, offset length 1 and height
        // 500 give stepLen 0.004 and N = 26, which is 53 samples. The end samples have w = ±1, so
        // red and blue always get some weight before the division.
        String source = """
vec4 randomColorDispersion(vec2 pos, vec2 outPos, vec2 sourceDim, float intensity, float randomSeed, mat3 modelTransform) {
    vec2 t = tf(inverse(modelTransform), pos);

    vec2 f = floor(t);
    vec2 r = fract(t);
    float v = 2.0;
    vec2 delta00 = rand2relSeeded(f, randomSeed) * v;
    vec2 delta10 = rand2relSeeded(f+vec2(1.0, 0.0), randomSeed) * v;
    vec2 delta01 = rand2relSeeded(f+vec2(0.0, 1.0), randomSeed) * v;
    vec2 delta11 = rand2relSeeded(f+vec2(1.0, 1.0), randomSeed) * v;

    float stepLen = 2.0/sourceDim.y;
    vec4 totalColor = vec4(0.0, 0.0, 0.0, 0.0);
    vec4 totalWeight = vec4(0.0, 0.0, 0.0, 0.0);
    float dispersion = intensity;
    vec2 delta = smoothmix2(smoothmix2(delta00, delta10, r.x), smoothmix2(delta01, delta11, r.x), r.y);
    vec2 range = dispersion*delta;
    float N = ceil(0.1+length(range)/stepLen);
    float wStep = 1.0/N;//length(range)==0.0 ? 1.0 : stepLen/length(range);//0.05;
    //for(float w=-1.0; w<=1.0; w+=wStep) {
    vec4 col;
    for(float i=-N; i<=N; ++i) {
        float w = i*wStep;
//        vec4 dcol = vec4(delta.x, delta.y, 0.5, 1.0);
        vec4 scol = __source__(pos+w*range);
        if (i==0.0) col = scol;
        vec4 outColor = scol;//mix(scol, dcol, 0.0);
        vec4 weight = getRGBWeights(w);
        totalColor += weight*outColor;
        totalWeight += weight;
    }
    vec4 outCol = totalColor / totalWeight;
    return outCol;  \s
}           \s""";
        return source;
    }

}
