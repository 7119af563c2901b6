/*
 * Registers a GLSL image effect that remaps each pixel along a logarithmic spiral, so the source
 * repeats inward, with solid-color bands and a shadow blend. The constructor fixes the parameter
 * list and ranges. createEffect registers the "spiral-droste" name and offers three preset
 * expressions. getShaderSource supplies the GLSL function that consumes those parameters.
 * Availability is reported three ways: getPriceTier says Free, isLocked says true, and getProSpec
 * attaches a Pro license to the same instance.
 */
package app.shader.effect;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.ui2.ComposeHelpersKt;
import billing.Availability;
import expr.EffectParameters;
import expr.Environment2;
import java.util.LinkedHashMap;

public final class SpiralDrosteEffect extends GLImageProcedure implements EffectMaker {
    public static final SpiralDrosteEffect INSTANCE = new SpiralDrosteEffect();
    public SpiralDrosteEffect() {
        // Intensity defaults to 5 inside a -100..100 range, with a 4..8 bounded sub-range.
        // Distortion defaults to 0, which in the shader gives the fully exponential radial
        // mapping. Shadows is also limited to -100..100.
        super(EffectParameters.imageSourceMapped, ColumnLayout.range(-100.0, 100.0, ColumnLayout.bounded(4.0, 8.0, EffectParameters.intensityScaled.withDefault(5.0))), EffectParameters.distortionParam.withDefault(0.0), EffectParameters.colorParam.withDefault(DefaultShape.DEFAULT_COLOR), ColumnLayout.range(-100.0, 100.0, EffectParameters.shadowsParam), EffectParameters.thicknessParam, EffectParameters.aspectRatioParam, EffectParameters.textureTransformParam, EffectParameters.viewTransformParam);
    }

    @Override
    public final Effect createEffect(EffectModel model) {
        n6.b_2.B(model, "model");
        // The effect is bound to its name before the presets are built, so the expressions below
        // can refer to "spiral-droste".
        model.defineValue(this, "spiral-droste");
        // A LinkedHashMap keeps the presets in the order "0", "1", "2".
        LinkedHashMap<String, String> templates = new LinkedHashMap<>();
        templates.put("0", "(spiral-droste source1)");
        templates.put("1", "(spiral-droste source1 :intensity 4.0 :thickness 0.1)");
        templates.put("2", "(spiral-droste source1 :shadows 0.3 :aspectRatio 0.8)");
        return model.buildNamedExpression(templates);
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
    public final String getShaderSource(Environment2 env) {
        // With intensity 5, scale360 = 5*5*0.1 = 2.5, so each full turn scales the radius by 2.5.
        // For d=1 and a=0.5, dd=0.5 and ddd=0.5, so the pixel samples the source unless thickness
        // exceeds 0.5, in which case it returns the flat color. shadowing is 0 whenever the
        // shifted point lies within length 1, so those pixels show pure source; beyond that it
        // blends toward color.
        return "vec4 spiralDroste(vec2 uv, vec2 outPos, vec2 sourceDim, float intensity, float distortion, float thickness, float shadows, vec4 color, mat3 texTransform) {\n    vec2 u = uv;\n\n    float d = length(u);\n\n    float p = intensity > 0.0 ? 1.0/(1.0+intensity*10.0) : 1.0+pow(-intensity*100.0, 0.75);\n\n    float angle = atan(u.y, u.x); //getVecAngle(u, d);\n\n    float widthAngle = PI/4.0;\n\n    angle = mod(angle, PI2);\n\n    float scale360 = intensity*intensity * 0.1; \n    float a = angle/PI2;\n    float s = pow(scale360, a);\n    float dd = log(d*s) / log(scale360);\n    float ddd = mod(dd, 1.0);\n    if (ddd<thickness) return color;\n    vec2 coord = mix(ddd, exp(ddd)/exp(1.0), 1.0-distortion) * vec2(cos(angle), sin(angle));\n\n    //float shadowing = (u_Shadows==0.0 ? 1.0 : (u_Shadows<0.0 ? 1.0/pow(ddd, u_Shadows*0.02) : pow(ddd, u_Shadows*0.02)));\n\n    //float winding = dd-ddd - a;\n    //float shadowing = u_Shadows==0.0 ? 1.0 : min(1.0, 1.0 + winding*u_Shadows*0.01);\n\n    float winding = dd-ddd - a;\n    vec2 scoord = coord - shadows*vec2(1.0, 1.0) * mix(1.0, pow(scale360, -winding), shadows*0.1);\n    float ds = length(scoord);\n    float shadowing = 1.0 - (ds>1.0 ? mix(1.0, max(0.0, 6.0-5.0*ds), 0.5+shadows*0.5): 1.0);\n\n    return mix(__source__(tf(inverse(texTransform), coord)), color, shadowing); // * vec4(vec3(shadowing), 1.0);\n}";
    }

    public final ProxyEffect getProSpec() {
        // Wraps this effect with Pro availability, while getPriceTier alone still reports Free.
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
