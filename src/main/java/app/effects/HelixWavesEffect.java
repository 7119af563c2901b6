/*
 * Defines the helix-waves distortion as a GPU image procedure. The constructor declares its
 * parameters with their defaults and ranges. createEffect registers the effect name and builds a
 * list of preset variants written as expressions. getShaderSource supplies the GLSL function that
 * does the per-pixel work: it splits the image into vertical strips in model space and pushes each
 * strip's content toward a boundary that moves with a sine wave along y, with optional shading.
 * The remaining methods report lock and price state and pass application to EffectMakerDefaults.
 */
package app.effects;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.ui2.EffectMakerDefaults;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import ranges.Range;

import java.util.List;

public final class HelixWavesEffect extends GLImageProcedure implements EffectMaker {
    /**
     * Shared single instance, built once when the class loads, so the parameter setup in the
     * constructor runs only then.
     */
    public static final HelixWavesEffect INSTANCE = new HelixWavesEffect();

    public HelixWavesEffect() {
        // Frequency accepts 0.001 to 1000 and defaults to 1.0. Intensity defaults to 0.75 inside
        // nested -1..1, -10..10 and -2..2 ranges. Mode offers 0 "repeat" and 1 "mirror", which
        // matches the shader's mode == 0 test. The model transform starts at a uniform scale of
        // 0.25.
        super(EffectParameters.imageSourceMapped.withFixedSize(),
                EffectParameters.templateOffsetScaledWide.withName("frequency").withPoint(new Range(0.001, 1000.0)).withDefaultMode().withValueOf(1.0),
                ColumnLayout.rangeOf(-1.0, 1.0, ColumnLayout.boundsOf(-10.0, 10.0, ColumnLayout.limitsOf(-2.0, 2.0, EffectParameters.intensityParam.withValueOf(0.75)))),
                EffectParameters.modeParam.withExtras(da.b0_2.o1(new ca.f_2[]{
                        new ca.f_2(0, "repeat"),
                        new ca.f_2(1, "mirror")})).withValueOf(0),
                EffectParameters.lightingParam,
                EffectParameters.modelTransformArea.withUniformScale(0.25)
                );
    }

    @Override public Effect createEffect(EditSession model) {
        // Every variant expression below begins with this same name, so the two must stay in step.
        model.defineValue(this, "helix-waves");
        String optionLighting = "1.0";
        // Model transforms in these presets are 3x3 matrices given as three vec3 columns; the
        // first two diagonal entries scale the pattern, 0.04 here.
        String optionModelAntiTwist = "(mat3 (vec3 0.04 0.0 0.0) (vec3 0.0 0.04 0.0) (vec3 0.0 0.0 1.0))";
        String variantRolling = "(helix-waves source1 :lighting " + optionLighting + " :modelTransform " + optionModelAntiTwist + " :frequency 0.45)";
        String optionTwist = "(mat3 (vec3 0.388034 0.0 0.0) (vec3 -0.0 0.388034 0.0) (vec3 0.0 0.0 1.0))";
        String optionAntiLight = "0.1";
        String variantUndulating = "(helix-waves source1 :modelTransform " + optionTwist + " :lighting " + optionAntiLight + " :frequency 2.0)";
        String optionModelGlitch = "(mat3 (vec3 0.2165969 0.0 0.0) (vec3 -0.0 0.2165969 0.0) (vec3 0.0 0.0 1.0))";
        String optionNoLight = "0.0";
        String optionHighFreq = "30.0";
        String optionHighIntensity = "0.98";
        String variantGlitch = "(helix-waves source1 :modelTransform " + optionModelGlitch + " :lighting " + optionNoLight + " :frequency " + optionHighFreq + " :intensity " + optionHighIntensity + ")";
        String optionModelS = "(mat3 (vec3 1.0 0.0 0.0) (vec3 -0.0 1.0 0.0) (vec3 0.0 0.0 1.0))";
        String optionHigherIntensity = "0.9";
        String optionHighFreq2 = "1.86";
        String variantSCurve = "(helix-waves source1 :intensity " + optionHigherIntensity + " :modelTransform " + optionModelS + " :lighting " + optionNoLight + " :frequency " + optionHighFreq2 + ")";
        String optionModelGarlic = "(mat3 (vec3 0.288 0.0 0.0) (vec3 0.0 0.288 0.0) (vec3 0.0 0.0 1.0))";
        String optionGarlicLight = "0.35";
        // Garlic is the only preset that sets :mode 1, which takes the mirror branch of the
        // shader; the other presets leave mode out.
        String variantGarlic = "(helix-waves source1 :modelTransform " + optionModelGarlic + " :mode 1 :lighting " + optionGarlicLight + ")";
        String optionViewPreview = "(mat3 (vec3 0.03 0.0 0.0) (vec3 -0.0 0.03 0.0) (vec3 0.0 0.0 1.0))";
        String optionModelPreview = "(mat3 (vec3 0.2 0.0 0.0) (vec3 -0.0 0.2 0.0) (vec3 0.0 0.0 1.0))";
        String variantPreview = "(helix-waves (smooth-hatch :viewTransform " + optionViewPreview + ") :modelTransform " + optionModelPreview + ")";
        // The default entry applies the effect to source1 with no keys and is the only one with
        // its second flag set. The preview entry is the only one with its last flag set, and it
        // uses 28 as its final number where the others use 52 or 60.
        final List<Variant> variants = h6.a_2.F0(new Variant[]{
                new Variant("default", "(helix-waves source1)", false, true, false, false, 52),
                new Variant("rolling strands", variantRolling, false, false, false, false, 60),
                new Variant("undulations", variantUndulating, false, false, false, false, 60),
                new Variant("glitch", variantGlitch, false, false, false, false, 60),
                new Variant("S curve", variantSCurve, false, false, false, false, 60),
                new Variant("garlic", variantGarlic, false, false, false, false, 60),
                new Variant("preview", variantPreview, false, false, false, true, 28)
        });
        // The session turns the variant list into the returned Effect.
        return model.buildExpressionFromList(variants);
    }

    /**
     * Returns the GLSL text for helixWaves, which samples the input through __source__ and maps
     * points with tf. When lighting is above zero, the shader divides screen-space derivatives of
     * delta by those of u to estimate the slope of the strip shift. It dots that slope with (0,
     * -1) carried through the model transform's 2x2 part, then multiplies the colour by 1 +
     * 0.2·lighting·that product. When lighting is zero, the colour is left as sampled.
     */
    @Override public String getShaderSource(Environment2 env) {
        // X = v.x/ratio + 1 and d = mod(X, 2) - 1 give the position inside a strip, from -1 to 1.
        // The boundary is xx = sin(2·frequency·v.y)·intensity. Points left of it are remapped from
        // [-1, xx] onto [-1, 0] and points right of it from [xx, 1] onto [0, 1], so both strip
        // edges stay fixed. Example with intensity 0.75 where the sine is 1: xx = 0.75, d = 0.75
        // gives delta = -0.75 and samples the strip centre, while d = -1 gives delta 0. In mirror
        // mode, intensity flips sign on every other strip.
        return "vec4 helixWaves(vec2 uv, vec2 outPos, vec2 sourceDim, int mode, float intensity, float frequency, float lighting, mat3 modelTransform) {\n"
        + "    mat3 t = inverse(modelTransform);\n"
        + "    vec2 u = uv;\n"
        + "    vec2 v = tf(t, uv);\n"
        + "    \n"
        + "    float ratio = sourceDim.x / sourceDim.y;\n"
        + "    \n"
        + "    float X = v.x/ratio+1.0;\n"
        + "    float mirror = mode == 0 ? 1.0 : (sign(mod(X, 4.0)-2.0));\n"
        + "    float d = mod(X, 2.0)-1.0;\n"
        + "    intensity = mirror * intensity;\n"
        + "    \n"
        + "    float xx = sin(v.y * 2.0*frequency)*intensity;\n"
        + "    float delta1 = (mix(-1.0, 0.0, (d+1.0)/(xx+1.0)) - d);\n"
        + "    float delta2 = ((d-xx)/(1.0-xx) - d);\n"
        + "    //float k = dampening==0.0 ? (d<xx? 0.0 : 1.0) : smoothstep(xx-dampening, xx+dampening, d); // dampening doesn't do anything nice\n"
        + "    float k = d<xx? 0.0 : 1.0;\n"
        + "    float delta = mix(delta1, delta2, k);\n"
        + "    v.x += delta * ratio;\n"
        + "    \n"
        + "    u = tf(modelTransform, v);\n"
        + "    \n"
        + "    float light = 1.0;\n"
        + "    if (lighting>0.0) {\n"
        + "        float pixel = 2.0/sourceDim.y;\n"
        + "        vec2 grad = vec2(dFdx(delta)/dFdx(u.x), dFdy(delta)/dFdy(u.y)) * 4.;\n"
        + "        //float scaling = length(modelTransform[0].xy); // scaling now integrated in lightDir\n"
        + "        vec2 lightDir = mat2(modelTransform) * vec2(0., -1.);\n"
        + "        light = 1. + lighting * 0.2 * /*scaling */ dot(grad, lightDir);\n"
        + "    }\n"
        + "    vec4 outCol = __source__(u);\n"
        + "    outCol.rgb *= light;\n"
        + "    return outCol;\n"
        + "}";
    }

    /**
     * Reports the effect as locked.
     */
    @Override public boolean isLocked() {
        return true;
    }

    /**
     * Price tier is Free here, while getTier below attaches a Pro availability.
     */
    @Override public Availability getPriceTier() {
        return Availability.Free;
    }

    /**
     * Wraps this maker in a ProxyEffect that carries the Pro availability.
     */
    public ProxyEffect getTier() {
        return EffectMakerDefaults.attachLicense(this, Availability.Pro);
    }

    /**
     * The name comes from EffectMakerDefaults, based on this instance's class.
     */
    @Override public String getName2() {
        return EffectMakerDefaults.getClassName(this);
    }

    /**
     * Application is handed entirely to EffectMakerDefaults with the given effect and session.
     */
    @Override public void applyEffect(Effect self, EditSession targetBuffer) {
        EffectMakerDefaults.handleEffect(self, targetBuffer);
    }
}
