/*
 * Builds a GPU image effect that adds caustic light patterns to a source image under the
 * expression name "caustics". The constructor fixes parameter defaults, and createEffect registers
 * the name with two keyed presets. The shader from getShaderSource calls the two helpers returned
 * by getExtraInputs together with voronoiOctaveNoise and tf. Pricing is reported as a Free tier
 * and a locked flag, with a separate gate tied to the Pro tier.
 */
package app.effects3;

import billing.Availability;

import collections.MapUtils;

import app.compose.ColumnLayout;

import app.effect.GLImageProcedure;

import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;

import expr.EffectParameters;
import expr.Environment2;

import java.util.List;

import tuples.Flow;

import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;

import kotlin.jvm.internal.Intrinsics;
import checks.Checks;

public final class CausticsEffect extends GLImageProcedure implements EffectMaker {
    public static final CausticsEffect INSTANCE = new CausticsEffect();

    public CausticsEffect() {
        // Intensity defaults to 0.15, count to 1 and variability to 0.15, the colour uses the
        // shared default, and the model transform gets a 1.0 scale; dispersion, seed and
        // vignetting keep their own defaults.
        super(EffectParameters.imageSourceMapped, EffectParameters.intensityUnit.withValueOf(Double.valueOf(0.15d)), EffectParameters.countCount.withValueOf(1), EffectParameters.dispersionParam, EffectParameters.variabilityUnitParam.withValueOf(Double.valueOf(0.15d)), EffectParameters.randomSeedParam, EffectParameters.vignettingParam, EffectParameters.colorParam.withValueOf(DefaultShape.defaultColor), ColumnLayout.withScale(1.0d, EffectParameters.modelTransformParam));
    }

    @Override
    public final Effect createEffect(EffectModel effectModel) {
        Intrinsics.checkNotNullParameter(effectModel, "model");
        effectModel.defineValue(this, "caustics");
        // Preset "1" sets dispersion 0.2, which moves the shader into its five-sample
        // colour-splitting branch; preset "0" keeps dispersion at its default.
        return effectModel.buildNamedExpression(MapUtils.mapOf(new Flow("0", "(caustics source1)"), new Flow("1", "(caustics source1 :dispersion 0.2)")));
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    public final ProxyEffect getLicenseGate() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

    @Override
    public final void applyEffect(Effect effect, EffectModel effectModel) {
        ComposeHelpersKt.handleEffect(effect, effectModel);
    }

    @Override
    public final List getExtraInputs() {
        String[] strArr = new String[2];
        // getDisplacement sums pushes from 25 jittered, seeded cell centres, each with an
        // influence radius of 1.2 plus a random offset, never below 0.3. At normalised distance k
        // the weight is (1-r)/(0.5+r) with r=4(0.5-k)^2, so k=0.5 gives 2 and k=0 or 1 gives 0.
        // The sum is scaled by 3*variability, so variability 0 removes all displacement.
        strArr[0] = "\n            vec2 getDisplacement(vec2 pos, float variability, float randomSeed) {\n                vec2 t = pos;\n\n                float ci = floor(t.x);\n                float cj = floor(t.y);\n\n                float k = 0.0;\n\n                vec2 displacement = vec2(0.0, 0.0);\n                float radiusVariability = 1.0;\n                float variab = 1.0;\n\n                for(int j = -2; j <= 2; ++j) {\n                    for(int i = -2; i <= 2; ++i) {\n                        vec2 center = vec2(float(i)+ci, float(j)+cj);\n                        vec2 delta = rand2relSeeded(center, randomSeed);\n                        float radiusModifier = max(0.3, 1.2 + (delta.x * radiusVariability));\n                        center += vec2(0.5, 0.5) + delta * variab;\n                        vec2 d = t - center;\n                        k = length(d);\n\n                        float threshold = radiusModifier;\n                        if (k < threshold) {\n                            k /= threshold;\n                            float r = (0.5-k)*(0.5-k)*4.0;\n                            float dp = (1.0-r)/(0.5+r);\n                            displacement += dp * d;\n                        }\n                    }\n                }\n\n                float scale = 10.0;\n                float intensity = scale*0.3 * variability;\n                return displacement*intensity;\n\n            }\n        ";
        // threshold sharpens noise into bright lines: value+0.35 is capped at 1.2, raised to the
        // tenth power and capped at 4. Value 0.65 gives 1.0, value 0.35 gives about 0.028, and any
        // value from 0.85 up reaches 1.2^10, about 6.19, which is capped to 4.
        strArr[1] = "float threshold(float value) {\n    return min(pow(min(1.2, value+0.35), 10.0), 4.0);\n}";
        return UiUtilsKt.listOfNonNull(strArr);
    }

    @Override
    public final String getShaderSource(Environment2 environment2) {
        // Vignetting v lowers brightness by up to 2v along a smoothstep from the centre to (1.5-v)
        // times the wider aspect ratio, floored at 0. With dispersion 0, one noise sample tints
        // color grey-scale; otherwise ab=dispersion*0.1/(0.01+variability) spreads five samples
        // over displacement scales 1-ab to 1+1.5ab and weights them into red, green and blue.
        // Dispersion 0.2 with variability 0.15 gives ab=0.125. Light is added at five times
        // intensity, and intensity 0 returns the source unchanged.
        return "vec4 caustics(vec2 uv, vec2 outPos, int count, float intensity, float dispersion, float variability, float randomSeed, float vignetting, vec4 color, vec2 outDim, mat3 modelTransform) {\n    vec2 t = tf(inverse(modelTransform), uv);\n            \n    vec4 col = __source__(uv);\n\n    float falloff = 1.0;\n    if (vignetting != 0.0) {\n        float diag = max(1.0, outDim.x/outDim.y);\n        float len = length(uv);\n        float radius = (1.5-vignetting) * diag;\n        falloff = max(0.0, (1.0 - vignetting*2.0*smoothstep(0.0, radius, len)));\n    }\n\n    if (intensity != 0.0) {\n        vec3 light;\n        if (dispersion == 0.0) {\n            int n = count;\n            vec2 displacement = getDisplacement(t, variability, randomSeed);\n            float g = threshold(voronoiOctaveNoise(t + displacement, n));\n            light = color.rgb * vec3(g, g, g);\n        }\n        else {\n            float ab = dispersion * 0.1/(0.01+variability);\n            int n = count;\n            vec2 displacement = getDisplacement(t, variability, randomSeed);\n            float r = threshold(voronoiOctaveNoise(t + displacement*(1.0-ab), n));\n            float y = threshold(voronoiOctaveNoise(t + displacement*(1.0-0.5*ab), n));\n            float g = threshold(voronoiOctaveNoise(t + displacement, n));\n            float c = threshold(voronoiOctaveNoise(t + displacement*(1.0+0.5*ab), n));\n            float b = threshold(voronoiOctaveNoise(t + displacement*(1.0+1.5*ab), n));\n            light = color.rgb * vec3(r*0.66+0.33*y, 0.4*y+0.2*g+0.4*c, 0.15*c + 0.85*b);\n        }\n\n        col.rgb += intensity*5. * light * falloff;\n    }\n\n    return col;\n}            ";
    }
}
