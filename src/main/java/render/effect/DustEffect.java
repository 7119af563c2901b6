/*
 * Renders a dust overlay that brightens the source image in scattered spots. getExtraInputs
 * supplies two GLSL helpers, getDisplacement and threshold, which the dust function in
 * getShaderSource calls, so both strings must be compiled together with it. createEffect registers
 * the maker under the name dust and offers two named presets, and the remaining overrides report a
 * locked, free-tier maker.
 */
package render.effect;

import tuple.Flow;
import maps.MapUtils;
import app.compose.ColumnLayoutKt;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import app.effects2.ProxyEffect;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import app.effect.GLImageProcedure;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class DustEffect extends GLImageProcedure implements EffectMaker {
    public static final DustEffect instance = new DustEffect();

    /**
     * Intensity defaults to 0.25 with a random offset; the model transform steps by 0.2.
     */
    public DustEffect() {
        super(
                EffectParameters.imageSources,
                EffectParameters.intensityUnit.withValueOf(0.25).withRandomOffset(),
                EffectParameters.randomSeedParam,
                ColumnLayoutKt.withStep(0.2, EffectParameters.modelTransformParam)

        );
    }

    @Override
    public List<String> getExtraInputs() {
        // getDisplacement scans the 5 by 5 block of unit cells around the point and jitters each
        // cell centre with a seeded random offset. For each centre within its radius, which is at
        // least 0.3, it sums a push along the vector from centre to point. With k the distance
        // over that radius, r is (0.5-k)^2*4 and dp is (1-r)/(0.5+r): k of 0 or 1 gives dp 0 and k
        // of 0.5 gives dp 2, so the push peaks halfway out. threshold sharpens noise: 0.7 maps to
        // 1, 0.5 to about 0.0012, and 0.8 or more hits the cap of 4.
        return UiUtilsKt.listOfNonNull("\n            vec2 getDisplacement(vec2 pos, float scale, float randomSeed) {\n                vec2 t = pos;\n\n                float ci = floor(t.x);\n                float cj = floor(t.y);\n\n                float k = 0.0;\n\n                vec2 displacement = vec2(0.0, 0.0);\n                float radiusVariability = 1.0;\n                float variab = 1.0;\n\n                for(int j = -2; j <= 2; ++j) {\n                    for(int i = -2; i <= 2; ++i) {\n                        vec2 center = vec2(float(i)+ci, float(j)+cj);\n                        vec2 delta = rand2relSeeded(center, randomSeed);\n                        float radiusModifier = max(0.3, 1.2 + (delta.x * radiusVariability));\n                        center += vec2(0.5, 0.5) + delta * variab;\n                        vec2 d = t - center;\n                        k = length(d);\n\n                        float threshold = radiusModifier;\n                        if (k < threshold) {\n                            k /= threshold;\n                            float r = (0.5-k)*(0.5-k)*4.0;\n                            float dp = (1.0-r)/(0.5+r);\n                            displacement += dp * d;\n                        }\n                    }\n                }\n\n                float intensity = 20.0;//scale*0.1;\n                return displacement*intensity;\n\n            }\n        ",
                "float threshold(float value) {\n    return min(pow(min(1.1, value+0.3), 30.0), 4.0);\n}"
        );
    }

    @NotNull
    @Override
    public String getShaderSource(@NotNull Environment2 environment) {
        // Intensity 0 skips the noise work and returns the source colour unchanged. Otherwise
        // intensity times the thresholded noise, up to 4 times intensity, is added to each RGB
        // channel while alpha is kept. The colour is sampled at uv, but the noise uses uv mapped
        // through the inverse model transform, so scaling the transform changes grain size without
        // moving the image.
        return "        vec4 dust(vec2 uv, vec2 outPos, float intensity, float randomSeed, vec2 outDim, mat3 modelTransform) {\n            mat3 invModelTransform = inverse(modelTransform);\n            vec2 t = tf(invModelTransform, uv);\n            float scale = length(invModelTransform[0].xy);\n\n            vec4 col = __source__(uv);\n            \n            if (intensity != 0.0) {\n        //        color.rgb = color.rgb * (1.0 + perlinDisplace(pos, t, u_Count, intensity*0.02).x);\n                float lumNoise = voronoiOctaveNoise(getDisplacement(t, scale, randomSeed), 1);\n                float g = threshold(lumNoise);\n                float dustValue = intensity*g; // 0..intensity*4.0\n//                if (balance<0.0) {\n//                    float grey = dustValue>1.0 ? clamp(dustValue, 0.0, 4.0)/4.0 : 0.0;\n//                    vec3 mergedCol = mix(col.rgb, vec3(grey), smoothstep(1.0, 1.2, dustValue));\n//                    col.rgb = mix(col.rgb+dustValue, mergedCol, -balance);\n//                }\n//                else {\n//                    float grey = 1.0;\n//                    vec3 mergedCol = mix(col.rgb, vec3(grey), smoothstep(0.9, 1.1, dustValue));\n//                    col.rgb = mix(col.rgb+dustValue, mergedCol, balance);\n//                }\n                col.rgb += intensity*g;//vec3(g, g, g); //col.rgb * (1.0 + intensity*0.02*lumNoise);\n            }\n        \n            return col;\n        }            ";
    }

    @NotNull
    @Override
    public Effect createEffect(@NotNull EditSession model) {
        model.defineValue(this, "dust");
        // Preset names map to expression strings; dustier raises intensity to 0.75 and scales the
        // model transform uniformly by 0.35.
        return model.buildNamedExpression(
                MapUtils.mapOf(
                        new Flow(
                                "default", "(dust source1)"
                        ),
                        new Flow(
                                "dustier", """
                                        (dust source1 :intensity 0.75 :modelTransform (mat3-scale-uniform 0.35))"""
                        )
                )
        );
    }

    @NotNull
    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @NotNull
    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(@NotNull Effect effect, @NotNull EditSession editSession) {
        ComposeHelpersKt.handleEffect(effect, editSession);
    }

    @NotNull
    public ProxyEffect createPlusProgram() {
        // Hands this maker and the Plus tier to attachLicense and returns the resulting proxy.
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }
}
