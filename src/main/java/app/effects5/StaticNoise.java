/*
 * Overlays procedural static on a source image as a GPU effect. The constructor fixes the
 * parameter list. createEffect registers the procedure under "static-noise" and builds a
 * one-variant effect whose expression calls it on source1. getShaderSource and getExtraInputs
 * supply the GLSL main function and the helper functions it relies on. Each output pixel is
 * displaced and tinted by noise whose pattern, strength and coverage come from those parameters,
 * while pricing, lock state, display name and applying the effect are answered by constants or
 * delegated helpers.
 */
package app.effects5;

import app.effect.GLImageProcedure;

import billing.Availability;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.Variant;

import app.imagefx.ui.UiUtilsKt;

import app.ui2.ComposeHelpersKt;

import expr.Environment2;
import expr.EffectParameters;

import java.util.List;

/**
 * Both a GL image procedure, supplying shader code and parameters, and an effect maker, turning
 * itself into an editable effect.
 */
public final class StaticNoise extends GLImageProcedure implements EffectMaker {
    /**
     * Shared instance; the constructor is public, so further instances can still be created.
     */
    public static final StaticNoise INSTANCE = new StaticNoise();

    public StaticNoise() {
        // Hands the parameter list to the base procedure: intensity defaults to 0.1, colour scheme
        // to 0.0, and balance, brightness, contrast and shape aspect ratio get the "fine tune"
        // tag, while variability and seed get "random".
        super(EffectParameters.imageSourceMapped, EffectParameters.modeContinuousParam, EffectParameters.intensityParam.withDefault(0.1).build(), EffectParameters.balanceSymmetricParam.withReplacedTags("fine tune"), EffectParameters.coverageParam, EffectParameters.colorSchemeParam.withDefault(0.0), EffectParameters.brightnessParam.withReplacedTags("fine tune"), EffectParameters.contrastParam.withReplacedTags("fine tune"), EffectParameters.variabilityUnitParam.withReplacedTags("random"), EffectParameters.randomSeedParam.withReplacedTags("random"), EffectParameters.shapeAspectRatioParam.withReplacedTags("fine tune"), EffectParameters.modelTransformParam);
    }

    @Override
    public Effect createEffect(EditSession model) {
        // Registers this procedure under the same name the variant expression below calls, before
        // the effect is built from that expression.
        model.defineValue(this, "static-noise");
        // The effect has exactly one variant, named "default", whose expression applies
        // static-noise to source1.
        return model.buildEffect(UiUtilsKt.singletonListOf(new Variant("default", "(static-noise source1)", false, true, false, false, 52)));
    }

    @Override
    public String getName2() {
        // The name is derived from the class by the helper rather than written as a literal.
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // The coverage mask comes from perlin4 on the inverse-transformed position, passed through
        // ccontrast with -5; the factor 1+c is then -4, which also inverts it. The mask is offset
        // by coverage, squared, smoothstepped and scaled by intensity. Mode is scaled by 0.1
        // before picking the noise pattern. Three samples at pos, pos+delta and pos-delta give the
        // RGB noise, with delta 10 below colorScheme 0.4 and (colorScheme-0.39)*10 above. Balance
        // is remapped from [-1,1] to [0,1]. At 0 (0.5) both displacement and colour mix get full
        // alpha; at 1 displacement is zero; at -1 colour mixing is zero.
        return "vec4 staticNoise(vec2 pos, vec2 outPos, float mode, float intensity, float balance, float coverage, float brightness, float contrast, float colorScheme, float randomSeed, float variability, float shapeAspectRatio, mat3 modelTransform) {\n    mat3 invModelTransform = inverse(modelTransform);\n    vec2 u = tf(invModelTransform, pos);\n    float scale = length(invModelTransform[0].xy);\n    mode *= 0.1;\n    \n    vec4 inCol = __source__(pos);\n    float alpha = clamp(coverage + ccontrast(perlin4(u*0.1*vec2(variability*10.0, 100.0)), -5.0), 0.0, 1.0);\n    alpha = smoothstep(0.15, 1.0, pow(alpha, 2.0)) * intensity;\n\n    float delta = (colorScheme<0.4 ? 1.0 : colorScheme-0.39)*10.0;\n    vec3 rnd = vec3(staticNoiseF(pos, mode, shapeAspectRatio, randomSeed), staticNoiseF(pos+delta, mode, shapeAspectRatio, randomSeed), staticNoiseF(pos-delta, mode, shapeAspectRatio, randomSeed));\n    vec3 rgb = vec3(bc(rnd.r, brightness, contrast), bc(rnd.g, brightness, contrast), bc(rnd.b, brightness, contrast));\n\n    vec2 d = (rnd.xy-0.5)*0.5;\n    balance = (balance+1.0)/2.0;\n    vec4 baseCol = __source__(pos + alpha*d*min(1.0, 2.0*(1.0-balance)));\n    vec4 outCol = mix(baseCol, vec4(colorSchemeF(rgb, colorScheme), 1.0), alpha * min(1.0, 2.0*balance));\n\n    return outCol;      \n}";
    }

    @Override
    public List getExtraInputs() {
        // Helper GLSL sources that the main function and each other call; staticNoiseF and bc are
        // used directly, and the noise functions sample their hash at the four corners of the unit
        // cell containing p and blend them bilinearly, noise0 linearly and the others with
        // smoothstep. staticNoiseF splits k into quarters, each cross-fading one pattern into the
        // next and ending back at noise1; for k=0.3 the second branch applies weight
        // (0.3-0.25)*4=0.2, giving 80% moire curve and 20% repeating noise. colorSchemeF fades
        // from the green channel to grey below 0.2, from grey to full colour up to 0.4, then keeps
        // full colour. bc multiplies by brightness+1, scales around 0.5 by contrast directly
        // rather than by 1+c, and clamps to [0,1].
        return UiUtilsKt.listOfNonNull(new String[]{"\nfloat hash0(vec2 p) {\n    vec2 a = fract(-145.3277*p.xy);\n    vec2 b = a + dot(a, a+vec2(-4.434, 43.3371));\n\treturn fract(b.x*b.y);\n}\n        ", "\nfloat hash1(vec2 p, float randomSeed) {\n//    vec2 a = fract((u_Seed-145.3277)*p.xy);\n//    vec2 b = a + dot(a, a+123.3371);\n//\treturn fract(b.x*b.y);\n    vec2 a = fract((randomSeed-145.3277)*p.xy);\n    vec2 b = a + dot(a, a+vec2(-4.434, 43.3371));\n\treturn fract(b.x*b.y);\n}\n        ", "\nfloat hashRep(vec2 p, float randomSeed) {\n    vec2 a = fract(vec2(15.3*(p.x+randomSeed), 60.15*(p.y-randomSeed+333.3)+10.1));\n    vec2 b = a + 1.0*dot(a.yx, a+100.0+randomSeed);\n\treturn fract(b.x*b.y);\n}\n        ", "\nfloat hashMoireCurve(vec2 p, float randomSeed) {\n    vec2 a = (10.11+20.0*sin(randomSeed*vec2(0.1, 0.166)))*(p+5000.0+randomSeed);\n    vec2 b = a*0.001 + dot(a*0.001, a*0.001);\n\treturn clamp(0.5+sin(p.x*b.x*0.001)*sin(p.y*b.y*0.001), 0.0, 1.0);\n}\n        ", "\nfloat hashBanding(vec2 p, float randomSeed) {\n    p += 5000.0;\n    float k = 10.11+randomSeed;\n    vec2 a = fract(k*p)*k;\n    a = fract(k*a)*k;\n    vec2 b = a + 0.0*dot(a, a);\n\treturn abs(sin(p.x*b.x*0.001)*sin(p.y*b.y*0.001));\n}\n        ", "\nfloat hash(vec2 p, float randomSeed) {\n    return hash1(p, randomSeed);\n}\n        ", "\nfloat noise0(vec2 p, float randomSeed) {\n    vec2 s = vec2(1.0, 0.0);\n    vec2 f = floor(p);\n    vec2 d = p-f;\n    float h00 = hash(f, randomSeed);\n    float h10 = hash(f+s, randomSeed);\n    float h01 = hash(f+s.yx, randomSeed);\n    float h11 = hash(f+s.xx, randomSeed);\n\n\treturn mix(mix(h00, h10, d.x), mix(h01, h11, d.x), d.y);\n}\n        ", "\nfloat noise1(vec2 p, float randomSeed) {\n    vec2 s = vec2(1.0, 0.0);\n    vec2 f = floor(p);\n    vec2 d = p-f;\n    float h00 = hash1(f, randomSeed);\n    float h10 = hash1(f+s, randomSeed);\n    float h01 = hash1(f+s.yx, randomSeed);\n    float h11 = hash1(f+s.xx, randomSeed);\n\n\treturn mix(mix(h00, h10, smoothstep(0.0, 1.0, d.x)), mix(h01, h11, smoothstep(0.0, 1.0, d.x)), smoothstep(0.0, 1.0, d.y));\n}\n        ", "\nfloat noiseRep(vec2 p, float randomSeed) {\n    vec2 s = vec2(1.0, 0.0);\n    vec2 f = floor(p);\n    vec2 d = p-f;\n    float h00 = hashRep(f, randomSeed);\n    float h10 = hashRep(f+s, randomSeed);\n    float h01 = hashRep(f+s.yx, randomSeed);\n    float h11 = hashRep(f+s.xx, randomSeed);\n\n\treturn mix(mix(h00, h10, smoothstep(0.0, 1.0, d.x)), mix(h01, h11, smoothstep(0.0, 1.0, d.x)), smoothstep(0.0, 1.0, d.y));\n}\n        ", "\nfloat noiseMoireCurve(vec2 p, float randomSeed) {\n    vec2 s = vec2(1.0, 0.0);\n    vec2 f = floor(p);\n    vec2 d = p-f;\n    float h00 = hashMoireCurve(f, randomSeed);\n    float h10 = hashMoireCurve(f+s, randomSeed);\n    float h01 = hashMoireCurve(f+s.yx, randomSeed);\n    float h11 = hashMoireCurve(f+s.xx, randomSeed);\n\n\treturn mix(mix(h00, h10, smoothstep(0.0, 1.0, d.x)), mix(h01, h11, smoothstep(0.0, 1.0, d.x)), smoothstep(0.0, 1.0, d.y));\n}\n        ", "\nfloat noiseBanding(vec2 p, float randomSeed) {\n    vec2 s = vec2(1.0, 0.0);\n    vec2 f = floor(p);\n    vec2 d = p-f;\n    float h00 = hashBanding(f, randomSeed);\n    float h10 = hashBanding(f+s, randomSeed);\n    float h01 = hashBanding(f+s.yx, randomSeed);\n    float h11 = hashBanding(f+s.xx, randomSeed);\n\n\treturn mix(mix(h00, h10, smoothstep(0.0, 1.0, d.x)), mix(h01, h11, smoothstep(0.0, 1.0, d.x)), smoothstep(0.0, 1.0, d.y));\n}\n        ", "\nfloat perlin(vec2 p) {\n    vec2 s = vec2(1.0, 0.0);\n    vec2 f = floor(p);\n    vec2 d = p-f;\n    //return dotGridGradient(f, p);\n    float ix0 = smix(dotGridGradient(f, p), dotGridGradient(f+s, p), d.x);\n    float ix1 = smix(dotGridGradient(f+s.yx, p), dotGridGradient(f+s.xx, p), d.x);\n    return 0.5+smix(ix0, ix1, d.y)*0.5;\n}\n        ", "\nfloat sinNoise(vec2 p, float randomSeed) {\n    float noiseH = 200.0;\n    float index = p.x + floor(p.y*noiseH)/noiseH*10000.0;\n    float ind = index+1000.0;// + randomSeed*10.0;\n    float base = ((sin(ind*0.1)+0.5*sin(ind*0.2)+0.5*sin(ind*0.5)+0.5*sin(ind*1.0)+0.5*sin(ind*2.5)+0.5*sin(ind*4.0))/7.0+0.5);\n    //return 0.3 + 0.5*abs(hash(p, randomSeed));\n    return clamp(base + 0.0*abs(hash(p, randomSeed)), 0.0, 1.0);\n}\n        ", "\nfloat sinNoise2(vec2 p, float randomSeed) {\n    float noiseH = 5.0;\n    float j0 = floor(p.y);\n    float i0 = floor(p.x/noiseH);// + floor(p.y*noiseH);\n    float i1 = i0+1.0;\n    float dx = fract(p.x/noiseH);\n    float h0 = hash(vec2(i0, j0), randomSeed)*6.28;\n    float h1 = hash(vec2(i1, j0), randomSeed)*6.28;\n    return sin(mix(h0, h1, dx))*0.5 + 0.5;\n}\n        ", "\nfloat perlin4(vec2 p) {\n    return (perlin(p)+0.5*perlin(p*2.0)+0.25*perlin(p*4.0)+0.125*perlin(p*8.0))*0.6;\n}\n        ", "\nfloat contrast(float x, float c) {\n    return 0.5 + (x-0.5)*(1.0+c);\n}\n        ", "\nfloat ccontrast(float x, float c) {\n    return clamp(0.5 + (x-0.5)*(1.0+c), 0.0, 1.0);\n}\n        ", "\nvec3 colorSchemeF(vec3 rgb, float k) {\n    float grey = (rgb.r+rgb.g+rgb.b)/3.0;\n    if (k<0.2) return mix(vec3(rgb.g), vec3(grey), k*5.0);\n    if (k<0.4) return mix(vec3(grey), rgb, (k-0.2)*5.0);\n    return rgb;\n}\n        ", "float staticNoiseF(vec2 u, float k, float shapeAspectRatio, float randomSeed) {\n    float baseScale = 500.0;\n    vec2 ar = aRatio(shapeAspectRatio);\n    if (k<0.25)  return mix(noise1(u*baseScale*ar, randomSeed), noiseMoireCurve(u*baseScale*ar, randomSeed), k*4.0);\n    if (k<0.5)   return mix(noiseMoireCurve(u*baseScale*ar, randomSeed), noiseRep(u*baseScale*ar, randomSeed), (k-0.25)*4.0);\n    if (k<0.75)  return mix(noiseRep(u*baseScale*ar, randomSeed), noiseBanding(u*baseScale*ar, randomSeed), (k-0.5)*4.0);\n    else\t\t return mix(noiseBanding(u*baseScale*ar, randomSeed), noise1(u*baseScale*ar, randomSeed), (k-0.75)*4.0);\n}", "float bc(float x, float brightness, float contrast) {\n    float y = x * (brightness+1.0);\n    y = (y-0.5)*contrast + 0.5;\n    return clamp(y, 0.0, 1.0);\n}                        "});
    }

    @Override
    public Availability getPriceTier() {
        // Reported availability tier is the free one.
        return Availability.Free;
    }

    @Override
    public boolean isLocked() {
        // Returns true unconditionally, independent of the price tier above.
        return true;
    }

    @Override
    public void applyEffect(Effect effect, EditSession model) {
        // Applying the effect to the session is left entirely to the shared helper.
        ComposeHelpersKt.handleEffect(effect, model);
    }
}
