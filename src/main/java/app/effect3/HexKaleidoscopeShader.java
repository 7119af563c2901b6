/*
 * Builds the "hex-kaleidoscope" GPU filter. It maps each pixel to the angle and radius returned by
 * hexPolarCoords, folds the angle into repeating sixth-of-a-turn sectors, and samples the source
 * at the rebuilt point through an inverse model transform, with an optional shadow tint.
 * createParameters supplies nine inputs to the superclass, createEffect registers the name and
 * builds an Effect from named presets, getShaderSource holds the GLSL, and getTierProxy wraps the
 * instance for the Plus tier.
 */
package app.effect3;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effect.GLImageProcedure;
import app.ui2.ComposeHelpersKt;
import expr.Environment2;
import expr.EffectParameters;
import expr.FilterConfig;
import maps.MapUtils;
import billing.Availability;
import tuples.Flow;

import java.util.Map;

public final class HexKaleidoscopeShader extends GLImageProcedure implements EffectMaker {

    public static final HexKaleidoscopeShader instance = new HexKaleidoscopeShader();

    public HexKaleidoscopeShader() {
        super(createParameters());
    }

    private static Object[] createParameters() {
        FilterConfig source1Param = EffectParameters.imageSourceMapped.build();
        // Mode labels map 0 and 1; the shader mirrors sectors only when mode is 0, so any other
        // value repeats each sector unmirrored.
        FilterConfig modeParam = EffectParameters.modeParam
                .withExtras(MapUtils.flowsToMap(
                        new Flow(0, "Hex"),
                        new Flow(1, "Triangle")
                )).withValueOf(0);
        FilterConfig offsetParam = EffectParameters.offsetParam;
        FilterConfig modelTransformParam = EffectParameters.modelTransformParam;
        FilterConfig viewTransformParam = EffectParameters.viewTransformParam;
        FilterConfig shadowsParam = EffectParameters.shadowsParam.withCaption("shadow");
        FilterConfig colorShadowParam = EffectParameters.colorShadowParam.withCaption("shadow");
        FilterConfig shadowTransformParam = EffectParameters.shadowTransformParam.withCaption("shadow");
        FilterConfig aspectRatioParam = EffectParameters.aspectRatioParam.withValueOf(1.0);
        return new Object[]{source1Param, modeParam, offsetParam, modelTransformParam, viewTransformParam, shadowsParam, colorShadowParam, shadowTransformParam, aspectRatioParam,
        };
    }

    @Override
    public Effect createEffect(EffectModel model) {
        model.defineValue(this, "hex-kaleidoscope");
        // Each Flow pairs a preset name with its expression; the two strings become a key and a
        // value of the map given to buildNamedExpression.
        Flow[] pairArr = new Flow[5];
        pairArr[0] = new Flow("0", "(hex-kaleidoscope source1)");
        pairArr[1] = new Flow("1", "(hex-kaleidoscope source1 :viewTransform (mat3-scale-uniform 0.25))");
        pairArr[2] = new Flow("2", "(hex-kaleidoscope source1 :offset 0.05 :viewTransform (mat3-scale-uniform 0.15))");
        pairArr[3] = new Flow("triangles", "(hex-kaleidoscope source1 :mode 1 :viewTransform (mat3-scale-uniform 0.75))");
        pairArr[4] = new Flow("shadowed",
                "(hex-kaleidoscope source1 :shadows 0.6 :modelTransform (mat3 (vec3 1.2 0.0 -0.0) (vec3 0.0 1.2 0.0) (vec3 -0.6 0.8 1.0)) " +
                        ":viewTransform (mat3 (vec3 0.5 0.0 0.0) (vec3 0.0 0.5 -0.0) (vec3 0 0.0 1.0)) " +
                        ":shadowTransform (mat3 (vec3 2.53 -0.0 0.0) (vec3 0.0 2.53 -0.0) (vec3 0.2 0.9 1.0)))");
        Map<String, String> flowList = MapUtils.linkedMapOf(pairArr);
        return model.buildNamedExpression(flowList);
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
    public void applyEffect(Effect _this, EffectModel model) {
        ComposeHelpersKt.handleEffect(_this, model);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    /**
     * anglePeriod is π/3, giving six sectors per turn. In mode 0 an angle past a sector's middle
     * is mirrored; for example 0.8 becomes π/3 - 0.8 ≈ 0.247. The folded angle with radius hex.y
     * gives w, and offset * u adds a shift that grows with distance from the centre before
     * inverse(modelTransform) picks the source point.
     */
    @Override
    public String getShaderSource(Environment2 _this) {
        // The shadow runs only when shadows > 0. The unfolded point passes through
        // inverse(shadowTransform), and its distance from the centre feeds a smoothstep with edges
        // -0.15 + shadows and -0.15. That result times colorShadow.a mixes the rgb toward
        // colorShadow.rgb, while the sampled alpha stays unchanged.
        return "vec4 hexKaleidoscope(vec2 uv, vec2 outPos, int mode, float offset, float shadows, vec4 colorShadow, mat3 modelTransform, mat3 viewTransform, mat3 shadowTransform) {\n" +
                "    vec2 u = uv;\n" +
                "    vec4 hex = hexPolarCoords(u);\n" +
                "    float a = hex.x;\n" +
                "    float anglePeriod = 1.0471975511965976;\n" +
                "    a = mod(a, anglePeriod);\n" +
                "    if (mode==0) a = a>anglePeriod/2.0 ? anglePeriod - a : a;\n" +
                "    vec2 dv = offset * u;\n" +
                "    //vec2 dv = (offsetTransform * vec3(u, 1.0)).xy;\n" +
                "    vec2 w = hex.y*vec2(cos(a), sin(a));\n" +
                "    vec2 v = (inverse(modelTransform) * vec3(w + dv, 1.0)).xy;\n" +
                "    \n" +
                "    vec4 col = __source__(v);\n" +
                "    if (shadows>0.0) {\n" +
                "        vec2 hex2 = tf(inverse(shadowTransform), hex.y*vec2(cos(hex.x), sin(hex.x)));\n" +
                "        float kShadow = smoothstep(-0.15+shadows, -0.15, (0.5-length(hex2))*2.0) * colorShadow.a;\n" +
                "        col.rgb = mix(col.rgb, colorShadow.rgb, kShadow);\n" +
                "    }\n" +
                "    \n" +
                "    return col;\n" +
                "}            ";
    }

    // Proxy of this effect that requires the Plus tier.
    public final ProxyEffect getTierProxy() {
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }
}
