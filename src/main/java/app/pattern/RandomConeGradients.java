/*
 * Renders overlapping soft cones of color scattered on a jittered grid, each tinted from one of
 * four palette colors and blended by weight over an optional background. createParams supplies the
 * defaults handed to ShaderInputs, and createEffect registers random-cone-gradients with its
 * presets. getExtraInputs adds the changeIn01 helper that the main function calls for per-channel
 * jitter, and getShaderSource returns that main function. Colors are averaged by weight, so the
 * result is a blend rather than layered painting.
 */
package app.pattern;

import app.imagefx.ui.UiUtilsKt;
import app.effect.ShaderInputs;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.DefaultShape;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.ui2.ComposeHelpersKt;
import app.compose.ColumnLayout;
import billing.Availability;
import expr.Color2;
import expr.EffectParameters;
import expr.Environment2;
import java.util.List;

public final class RandomConeGradients extends ShaderInputs implements EffectMaker {

    public static final RandomConeGradients INSTANCE = new RandomConeGradients();

    /**
     * hardness is limited to -1 to 1 through ColumnLayout.range. acuteness and radiality are both
     * templateOffset renamed to match the shader arguments and variant keywords of the same names.
     * The background starts fully transparent, so by default it contributes nothing.
     */
    private static Object[] createParams() {
        return new Object[] {
            EffectParameters.variabilityUnitParam.withValueOf(0.5),
            EffectParameters.randomSeedParam.withLargeScale(),

            EffectParameters.colorBackgroundParam.withValueOf(Color2.withAlpha(DefaultShape.BACKGROUND, 0.0f)),
            EffectParameters.color1Param.withValueOf(DefaultShape.ACCENT_1),
            EffectParameters.color2Param.withValueOf(DefaultShape.ACCENT_2),
            EffectParameters.color3Param.withValueOf(DefaultShape.ACCENT_3),
            EffectParameters.color4Param.withValueOf(DefaultShape.ACCENT_4),
            EffectParameters.colorVariabilityParam.withValueOf(0.5),

            ColumnLayout.range(-1.0, 1.0, EffectParameters.hardnessParam.withValueOf(0.0)),

            EffectParameters.templateOffset.withName("acuteness").withValueOf(0.75),
            EffectParameters.templateOffset.withName("radiality").withValueOf(1.0),

            EffectParameters.viewTransformParam.withUniformScale(0.4)
        };
    }

        public RandomConeGradients() {
        super(createParams());

    }

    @Override
    public Effect createEffect(EffectModel model) {
        model.defineValue(this, "random-cone-gradients");
        return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[] {
                new Variant("default", "(random-cone-gradients)", false, true,false, false, 52),
                new Variant("pastel needles", "(random-cone-gradients :colorVariability 0.6035087522396367 :radiality 0.0 :viewTransform (mat3 (vec3 0.39165574 -0.0 0.0) (vec3 0.0 0.39165574 -0.0) (vec3 1.1001198 2.4091175 1.0)) :randomSeed 4.646674857651893 :variability 0.1282115967805721 :colorBkg (rgba 1.0 1.0 1.0 0.21050213) :color1 (rgba 0.92156863 0.7882353 0.9529412 1.0) :color2 (rgba 0.15686275 0.2901961 0.39215687 1.0) :color3 (rgba 0.7411765 1.0 0.7411765 1.0) :color4 (rgba 1.0 1.0 0.7411765 1.0) :acuteness 0.9185817182556655)", false, false, false, false, 60),
                new Variant("random", "(random-cone-gradients :colorVariability 1.0 :viewTransform (mat3 (vec3 0.2488551 0.0 0.0) (vec3 0.0 0.2488551 -0.0) (vec3 -0.0 0.0 1.0)) :radiality 0.0)", false, false, false, false, 60),
                new Variant("synthwave", "(random-cone-gradients :colorVariability 0.3485957847153848 :viewTransform (mat3 (vec3 0.45953462 0.0 -0.0) (vec3 0.0 0.45953462 0.0) (vec3 -4.47762 7.4866204 1.0)) :radiality 0.0 :color3 (rgba 1.0 0.67260456 0.14942074 1.0) :color4 (rgba 0.30330333 0.0 0.6545456 1.0) :colorBkg (rgba 0.0 0.0 0.0 0.0) :acuteness 0.8 :hardness 0.0 :randomSeed 3.5)", false, false, false, false, 60),
                new Variant("shadows", "(random-cone-gradients  :colorBkg (rgba 0.0 0.0 0.0 0.443573) :viewTransform (mat3 (vec3 0.3129523 -0.0 0.0) (vec3 0.0 0.3129523 -0.0) (vec3 0.0 0.0 1.0)) :color1 (rgba 1.0 1.0 1.0 1.0) :colorVariability 0.14771333804800502 :color2 (rgba 1.0 1.0 0.0 1.0) :color4 (rgba 0.45882353 1.0 1.0 1.0) :color3 (rgba 0.69411767 0.29803923 0.75686276 1.0))", false, false, false, false, 60)
        }));
    }

    public ProxyEffect getUpgradeInfo() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

    @Override
    public List<String> getExtraInputs() {
        // changeIn01 centers a window of width range on x, slides it back inside 0 to 1 if it
        // spills over, and returns the point k of the way across it. For x=0.9, range 0.5, k=0.5,
        // the window 0.65 to 1.15 shifts to 0.5 to 1.0, giving 0.75. A range of 0 returns x, so a
        // colorVariability of 0 leaves the palette colors unchanged.
        return UiUtilsKt.singletonListOf("""
                float changeIn01(float x, float range, float k) {
                    float r2 = range*0.5;
                    float a = x-r2;
                    float b = x+r2;
                    if (a<0.0) {
                        b -= a;
                        a = 0.;
                    }
                    if (b>1.0) {
                        a += 1.-b;
                        b = 1.;
                    }
                    return a + (b-a)*k;
                }""");
    }


    /**
     * intensity is variability*4 and also sets the search radius N=floor(2+0.5*|intensity|). At
     * the default 0.5 those are 2 and 3, so a 7 by 7 block of cells around the nearest one is
     * scanned, widening as centers are allowed to jitter further. The background joins as one more
     * contributor with weight 2*alpha², so a transparent background adds nothing, and the output
     * alpha is always 1.
     */
    @Override
    public String getShaderSource(Environment2 environment) {
        // Each cell's weight is a distance falloff times a direction term. smoothstep(1.64,0,d) is
        // 1 at the center and 0 from 1.64 outward, the 0.001 floor keeps it positive, and the
        // exponent 2.2+1.6*hardness spans 0.6 to 3.8. The facing factor is raised to
        // 2-2*acuteness, which is 0.5 at the default 0.75; lower acuteness narrows the cone, and
        // exactly 1 skips pow, leaving no directional falloff. radiality turns each cone's random
        // axis toward normalize(c), away from the origin, and selector=mod(rnd1.x*40,4) picks the
        // palette color.
        return """
    vec4 randomConeGradients(vec2 u, vec2 outPos, vec4 color1, vec4 color2, vec4 color3, vec4 color4, vec4 colorBkg, float hardness, float variability, float colorVariability, float randomSeed,
        float acuteness, float radiality
    ) {
        float intensity = variability * 4.;
       \s
        vec2 b = floor(u+0.5);\s
        float N = floor(2.0+0.5*abs(intensity));
        float totalW = colorBkg.a*colorBkg.a*2.;
        vec3 col = totalW*colorBkg.rgb;
        for(float j=b.y-N; j<=b.y+N; ++j) {
            for(float i=b.x-N; i<=b.x+N; ++i) {
                vec2 id = vec2(i, j);
                vec2 rnd1 = rand2relSeeded(id, randomSeed);
                vec2 rnd2 = rand2relSeeded(id+1., randomSeed);
                vec2 c = id + intensity * rnd1;
                vec2 dir = normalize(mix(rnd2, normalize(c), radiality));
                //vec2 dir = normalize(-id);
                float d = length(u-c);
    //            float w = pow(smoothstep(1.64, 0., d), 2.25) * pow(smoothstep(-1.0, 1.0, dot(normalize(u-c), dir)), 0.5);
                float w = pow(0.001+0.999*smoothstep(1.64, 0., d), 2.2+1.6*hardness) * (acuteness==1.0 ? 1.0 : pow(smoothstep(-1.0, 1.0, dot(normalize(u-c), dir)), (2.0-acuteness*2.)));
                //float w = pow(max(0., 1.-d), 1.25) * pow(smoothstep(-0.5, 1.0, dot(normalize(u-c), dir)), 0.25);
                //w *=w*w; // optional
                float selector = mod(rnd1.x*40., 4.0);
                float rndR = fract(rnd1.y*10.);
                float rndB = fract(rnd2.x*10.);
                float rndG = fract(rnd2.y*10.);
                vec4 baseCol = selector<1.0 ? color1 : selector<2.0 ? color2 : selector<3.0 ? color3 : color4;
                baseCol.r = changeIn01(baseCol.r, colorVariability, rndR);
                baseCol.g = changeIn01(baseCol.g, colorVariability, rndG);
                baseCol.b = changeIn01(baseCol.b, colorVariability, rndB);
                col += w * baseCol.rgb;//hash23(id);
                totalW += w;
            }
        }

        return vec4(col/totalW, 1.0);
    }
    """;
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
    public boolean isLocked() {
        return true;
    }

    @Override
    public void applyEffect(Effect effect, EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }
}
