/*
 * Builds a woven-stripe shader effect. Each pixel's cell column and cell row each pick one of five
 * colours, and a weave function chosen by mode decides how much of the column colour versus the
 * row colour shows, with an optional shading term. The array from createInputs goes to the
 * ShaderInputs constructor, so its order and defaults define the effect's inputs. createEffect
 * registers the "plaid" name and the preset expressions. The GLSL helpers from getExtraInputs are
 * called by the main function from getShaderSource, so names and signatures must stay in step
 * across both.
 */
package app.pattern;

import app.effect.ShaderInputs;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import collections.MapUtils;
import expr.EffectParameters;
import expr.Environment2;
import expr.OptionalValueSignatureAlt;
import expr.UnspecifiedValue;
import java.util.List;
import billing.Availability;
import parsing.ExpressionParser;
import ranges.Range;
import tuples.Flow;

/**
 * Holds no fields of its own; getShaderSource and getExtraInputs return the same text on every
 * call.
 */
public final class PlaidPattern extends ShaderInputs implements EffectMaker {
    /**
     * Shared instance. The constructor is still public, so further instances can be made, and each
     * builds its own inputs array.
     */
    public static final PlaidPattern INSTANCE = new PlaidPattern();

    /**
     * createInputs is static and is evaluated as the argument to super, so the array exists before
     * the superclass constructor runs.
     */
    public PlaidPattern() {
        super(createInputs());
    }

    /**
     * The 13 mode names are keyed 0 to 12 and must match the branches of the GLSL overUnder
     * dispatcher; the default 2 is the shaded right-angle cross. patternShape is continuous over 0
     * to 100 with default 7, size runs 0 to 1000 with default 100, shadows defaults to 0.6 and
     * colour variability to 0. Colours 1, 3 and 5 default to the primary colour and 2 and 4 to the
     * secondary, so neighbouring bands alternate by default. The image source starts unspecified.
     */
    private static Object[] createInputs() {
        OptionalValueSignatureAlt plaidSignature;
        plaidSignature = OptionalValueSignatureAlt.DEFAULT;
        return new Object[]{EffectParameters.imageSourceMapped.withType(plaidSignature).withValueOf(UnspecifiedValue.instance), EffectParameters.modeParam.withExtras(MapUtils.mapOf(new Flow[]{new Flow(0, "Blend"), new Flow(1, "Right Angle Cross"), new Flow(2, "Right Angle Cross (shaded)"), new Flow(3, "Slanted Gradient"), new Flow(4, "Diamond Gradient"), new Flow(5, "Circles"), new Flow(6, "Wave"), new Flow(7, "Bit Pattern"), new Flow(8, "Bit Pattern (shaded)"), new Flow(9, "Bit Pattern (float)"), new Flow(10, "Circular"), new Flow(11, "Xor Pattern"), new Flow(12, "Xor Pattern (float)")})).withValueOf(2), EffectParameters.randomSeedParam.withScale(16.0d), EffectParameters.modeContinuousParam.withName("patternShape").withSeed("pattern").withDescription("pattern").withPoint(new Range(0.0d, 100.0d)).withRandomOffset().withValueOf(7.0d), EffectParameters.color1Param.withValueOf(DefaultShape.PRIMARY_COLOR).withValueOf(DefaultShape.COLOR_TRAIT).withAddedTags("color"), EffectParameters.color2Param.withValueOf(DefaultShape.SECONDARY_COLOR).withValueOf(DefaultShape.COLOR_TRAIT).withAddedTags("color"), EffectParameters.color3Param.withValueOf(DefaultShape.PRIMARY_COLOR).withValueOf(DefaultShape.COLOR_TRAIT).withAddedTags("color"), EffectParameters.color4Param.withValueOf(DefaultShape.SECONDARY_COLOR).withValueOf(DefaultShape.COLOR_TRAIT).withAddedTags("color"), EffectParameters.color5Param.withValueOf(DefaultShape.PRIMARY_COLOR).withValueOf(DefaultShape.COLOR_TRAIT).withAddedTags("color"), EffectParameters.shadowsParam.withValueOf(Double.valueOf(0.6d)).withReplacedTags("fine tune", "shadow"), EffectParameters.sizeParam.withPoint(new Range(0.0d, 1000.0d)).withRandomOffset().withValueOf(100.0d), EffectParameters.colorVariabilityParam.withValueOf(Double.valueOf(0.0d)).withReplacedTags("fine tune", "color"), EffectParameters.viewTransformParam.withUniformScale(0.01d)};
    }

    /**
     * Defines the "plaid" name on the model before building, so the name used in the preset
     * expressions below refers to this effect. Only "default" uses the bare call and carries a
     * different flag pattern and trailing number (52 rather than 60).
     */
    @Override
    public Effect createEffect(EffectModel effectModel) {
        effectModel.defineValue(this, "plaid");
        // Each preset overrides randomSeed, the five colours and viewTransform, a uniform-scale
        // matrix. "turquoise" also sets mode 6 (Wave) and patternShape, and uses roughly double
        // the scale of the others.
        return effectModel.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[]{new Variant("default", "(plaid)", false, true, false, false, 52), new Variant("highlands", "(plaid  :randomSeed 16.628691381659365 :viewTransform (mat3 (vec3 0.006075522 0.0 0.0) (vec3 0.0 0.006075522 0.0) (vec3 0.0 0.0 1.0)) :color4 (rgba 1.0 1.0 1.0 1.0) :color5 (rgba 1.0 0.0 0.0 1.0) :color3 (rgba 0.20253077 0.20815307 0.46781752 1.0) :color2 (rgba 1.0 0.0 0.0 1.0) :color1 (rgba 0.0 0.0 0.0 1.0))", false, false, false, false, 60), new Variant("gordon", "(plaid  :randomSeed 16.628691381659365 :viewTransform (mat3 (vec3 0.006075522 -0.0 0.0) (vec3 0.0 0.006075522 -0.0) (vec3 0.0 0.0 1.0)) :color4 (rgba 1.0 1.0 0.0 1.0) :color5 (rgba 0.38431373 0.7294118 0.6901961 1.0) :color3 (rgba 0.20253077 0.20815307 0.46781752 1.0) :color2 (rgba 0.32156864 0.5137255 0.24313726 1.0) :color1 (rgba 0.0 0.0 0.0 1.0))", false, false, false, false, 60), new Variant("primary", "(plaid  :randomSeed 7.438996212541454 :viewTransform (mat3 (vec3 0.006075522 -0.0 0.0) (vec3 0.0 0.006075522 -0.0) (vec3 0.0 0.0 1.0)) :color4 (rgba 0.0 0.0 0.0 1.0) :color5 (rgba 1.0 0.0 0.0 1.0) :color3 (rgba 0.15686275 0.2901961 0.39215687 1.0) :color2 (rgba 0.0 0.0 0.0 1.0) :color1 (rgba 0.97119874 0.97119874 0.021684578 1.0))", false, false, false, false, 60), new Variant("beige", "(plaid  :randomSeed 9.690471523064117 :viewTransform (mat3 (vec3 0.006075522 -0.0 0.0) (vec3 0.0 0.006075522 -0.0) (vec3 0.0 0.0 1.0)) :color4 (rgba 0.9643731 0.87028396 0.74351835 1.0) :color5 (rgba 0.79607844 0.6509804 0.3647059 1.0) :color3 (rgba 0.2009648 0.26517415 0.3163969 1.0) :color2 (rgba 1.0 0.13496685 0.13496685 1.0) :color1 (rgba 0.95686275 0.8117647 0.56078434 1.0))", false, false, false, false, 60), new Variant("turquoise", "(plaid  :randomSeed 11.444730995115064 :viewTransform (mat3 (vec3 0.0118981255 -0.0 0.0) (vec3 0.0 0.0118981255 -0.0) (vec3 0.0 0.0 1.0)) :color4 (rgba 1.0 1.0 0.0 1.0) :color5 (rgba 0.14509805 0.3019608 0.28627452 1.0) :color3 (rgba 0.8156863 0.25882354 0.41568628 1.0) :color2 (rgba 1.0 1.0 0.7411765 1.0) :color1 (rgba 0.38431373 0.7294118 0.6901961 1.0) :mode 6 :patternShape 75.0390960441148)", false, false, false, false, 60)}));
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    /**
     * Reports the free tier. getTier wraps the same maker as Pro, so both tiers share these inputs
     * and this shader.
     */
    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EffectModel effectModel) {
        // No effect-specific work happens here; the whole step goes to the shared helper.
        ComposeHelpersKt.handleEffect(effect, effectModel);
    }

    /**
     * Returns true unconditionally, independent of the Free result from getPriceTier.
     */
    @Override
    public boolean isLocked() {
        return true;
    }

    /**
     * Each overUnder function returns vec2(k, light): k weights the row colour against the column
     * colour, and light scales brightness. overUnder reaches modes 0 to 12 through nested
     * comparisons, in the order of the mode names in createInputs, and any mode above 11 falls to
     * overUnder11. In the twill modes with patternShape 7, N is 7 and N/2 is 3. Cells whose column
     * plus row mod 7 is 0 to 2 show the row colour, and 3 to 6 show the column colour. The shaded
     * form computes smoothstep(0.85, 0.85 - shadows, distance), so with shadows 0.6 the edges are
     * 0.85 and 0.25.
     */
    @Override
    public List getExtraInputs() {
        // In the bit-pattern modes, patternShape times 100 becomes an integer code. Below 16 it is
        // an N=2 tile with 16 codes; from 16 come 512 codes of N=3, and from 528 come 65536 codes
        // of N=4. For example, patternShape 7 gives 700, so N is 4 and the code is 172. Cell (x
        // mod N, y mod N) reads bit x+y*N of the code. The shaded variant darkens the side of a
        // cell bordering a neighbour with a different bit, over a width of shadows/2. Mode 11
        // shows the row colour when (x xor y) mod patternShape is at least half of patternShape.
        return UiUtilsKt.listOfNonNull(new String[]{"float chan(float k, float randomSeed) {\n    return triangleWave(k*randomSeed + 0.0 + fract(k*19.)) * .5 + .5;\n}            ", "vec2 overUnder1(vec2 uv) {\n    return vec2(0.5, 1.);\n}", "vec2 overUnder2(vec2 uv, float patternShape) {\n    vec2 id = floor(uv);\n    int N = int(patternShape);\n    float k = mod(id.x+id.y, float(N)) >= float(N/2) ? 0.0 : 1.0;\n    return vec2(k, 1.);\n}            ", "vec2 overUnder2b(vec2 uv, float patternShape, float shadows) {\n    vec2 id = floor(uv);\n    int N = int(patternShape);\n    float kk = mod(id.x+id.y, float(N));\n    float k = kk >= float(N/2) ? 0.0 : 1.0;\n    float light = 1.0;\n    float d2 = 0.85; \n    float d1 = 0.85-shadows;\n    if (k==0.0) {\n        vec2 delta = fract(uv)-0.5;\n        float kkk = mod(id.x+uv.y, float(N));\n        if (kkk<float(N/2)+0.5 || kkk>float(N)-0.5)\n            light = smoothstep(d2, d1, length(delta));\n        else light = smoothstep(d2, d1, abs(fract(uv.x)-0.5));\n    }\n    else {\n        vec2 delta = fract(uv)-0.5;\n        float kkk = mod(uv.x+id.y, float(N));\n        if (kkk<0.5 || kkk>float(N/2)-0.5)\n            light = smoothstep(d2, d1, length(delta));\n        else light = smoothstep(d2, d1, abs(fract(uv.y)-0.5));\n    }\n    return vec2(k, light);\n}           ", "vec2 overUnder3(vec2 uv, float patternShape) {\n    uv /= max(1.0, round(patternShape));\n    return vec2((fract(uv.x)+fract(uv.y))*0.707, 1.);\n}            ", "vec2 overUnder4(vec2 uv, float patternShape) {\n    float scale = 1.0/max(1.0, round(patternShape)); //1. / patternShape;\n    vec2 u = abs(fract(uv * scale) - 0.5);\n    \n    return vec2((u.x + u.y)*0.707, 1.0);\n}        ", "vec2 overUnder5(vec2 uv, float patternShape) {\n    float scale = 1.0/max(1.0, round(patternShape));\n    vec2 delta = fract(uv * scale)-0.5;\n    float k = smoothstep(0.3, 0.35, length(delta));\n    float light = 1.0;//max(abs(delta.x), abs(delta.y)) > 0.45 ? 0.0 : 1.0;\n    return vec2(k, light);\n}        ", "vec2 overUnder6(vec2 uv, float patternShape, float shadows) {\n    vec2 u = uv*2.;\n    float waveFreq = 0.2 * pow(0.3, triangleWave(patternShape*0.0551)*5.);\n    float waveStrength = (triangleWave(patternShape*0.021)+1.0)*1./waveFreq;\n    float k = sin(u.x+u.y + waveStrength * sin(waveFreq *(uv.x-uv.y))) *.5 + .5;\n    float light = shadows==0.0 ? 1.0 : smoothstep(-shadows*.25, shadows*.5, abs(k-0.5));\n    return vec2(k, light);\n}        ", "float getBitPattern(vec2 id, int N, int mode) {\n    float n = float(N);\n    float index = mod(id.x, n) + mod(id.y, n)*n;\n    int bit = int(pow(2., float(index)));\n    float k = (mode ^ bit) == 0 ? 1.0 : 0.0;\n    k = mod(float(mode) / pow(2., index), 2.) >=1. ? 1.0 : 0.;\n    return k;\n}        ", "vec2 overUnder7(vec2 uv, float patternShape) {\n    vec2 id = floor(uv);\n    int mode = int(patternShape * 100.0);\n    int N = 2;\n    if (mode<16) N = 2;\n    else if (mode<528) { N = 3; mode -= 16; }\n    else if (mode<66064) { N = 4; mode -= 528; }\n    else { N = 5; mode -= 66064; }\n    float k = getBitPattern(id, N, mode);\n    return vec2(k, 1.);\n}        ", "vec2 overUnder7b(vec2 uv, float patternShape, float shadows) {\n    vec2 id = floor(uv);\n    int mode = int(patternShape * 100.0);\n    int N = 2;\n    if (mode<16) N = 2;\n    else if (mode<528) { N = 3; mode -= 16; }\n    else if (mode<66064) { N = 4; mode -= 528; }\n    else { N = 5; mode -= 66064; }\n    \n    float k = getBitPattern(id, N, mode);\n    float light = 1.0;\n    if (shadows>0.0) {\n        vec2 ku = fract(uv)-.5;\n        vec2 du = sign(ku);\n        vec2 idx = id + vec2(du.x, 0.0);\n        vec2 idy = id + vec2(0.0, du.y);\n        vec2 idxy = id + du;\n            \n        float d1 = 0.0;\n        float d2 = shadows*0.5;\n        float kx = getBitPattern(idx, N, mode);\n        float ky = getBitPattern(idy, N, mode);\n        float kxy = getBitPattern(idxy, N, mode);\n        if (k!=kx) light = min(light, smoothstep(d1, d2, abs(abs(ku.x)-0.5)));\n        if (k!=ky) light = min(light, smoothstep(d1, d2, abs(abs(ku.y)-0.5)));\n        if (k!=kxy) light = min(light, smoothstep(d1, d2, length(abs(ku)-0.5)));\n    }\n    return vec2(k, light);\n}        ", "vec2 overUnder8(vec2 uv, float patternShape) {\n    vec2 id = floor(uv);\n    float mode = patternShape * 100.0;\n    int N = 2;\n    if (mode<16.) N = 2;\n    else if (mode<528.) { N = 3; mode -= 16.; }\n    else if (mode<66064.) { N = 4; mode -= 528.; }\n    else { N = 5; mode -= 66064.; }\n    int index = int(id.x)%N + (int(id.y)%N)*N;\n    float k = mod(float(mode) / pow(2., float(index)), 2.);// >=1. ? 1.0 : 0.;\n    return vec2(k, 1.);\n}        ", "vec2 overUnder9(vec2 uv, float patternShape, float shadows) {\n    float kk = sin(length(uv / patternShape * 10.));\n    float k = smoothstep(-0.02, 0.02, kk);\n    float light = shadows==0.0 ? 1.0 : smoothstep(-0.01, shadows, abs(kk));\n    return vec2(k, light);\n}        ", "vec2 overUnder10(vec2 uv, float patternShape) {\n    vec2 id = floor(uv);\n    float mode = patternShape;\n    float div = 2./patternShape;\n    float k = mod(float(int(id.x) ^ int(id.y)), mode) * div >=1. ? 1.0 : 0.;\n    //float k = mod(float(int(id.x) ^ int(id.y)), mode) * div;\n    return vec2(k, 1.);\n}        ", "vec2 overUnder11(vec2 uv, float patternShape) {\n    vec2 id = floor(uv);\n    float mode = patternShape;\n    float div = 2./patternShape;\n    float k = mod(float(int(id.x) ^ int(id.y)), mode) * div;\n    return vec2(k, 1.);\n}        ", "vec2 overUnder(vec2 uv, int ouMode, float shadows, float patternShape) {\n    if (ouMode<6) {\n        if (ouMode<3) {\n            if (ouMode==0) return overUnder1(uv);\n            else if (ouMode==1) return overUnder2(uv, patternShape);\n            else return overUnder2b(uv, patternShape, shadows);\n        }\n        else {\n            if (ouMode==3) return overUnder3(uv, patternShape);\n            else if (ouMode==4) return overUnder4(uv, patternShape);\n            else return overUnder5(uv, patternShape);\n        }\n    }\n    else {\n        if (ouMode<9) {\n            if (ouMode==6) return overUnder6(uv, patternShape, shadows);\n            else if (ouMode==7) return overUnder7(uv, patternShape);\n            else return overUnder7b(uv, patternShape, shadows);\n        }\n        else {\n            if (ouMode==9) return overUnder8(uv, patternShape);\n            else if (ouMode==10) return overUnder9(uv, patternShape, shadows);\n            else if (ouMode==11) return overUnder10(uv, patternShape);\n            else return overUnder11(uv, patternShape);\n        }\n    \n    }\n}            ", "vec4 getLinCol(float i, float size, float randomSeed, vec4 c1, vec4 c2, vec4 c3, vec4 c4, vec4 c5) {\n    float y1 = chan(0.4, randomSeed);\n    float y2 = y1+chan(0.8, randomSeed);\n    float y3 = y2+chan(1.232, randomSeed);\n    float y4 = y3+chan(2.323, randomSeed);\n    float y5 = y4+chan(2.44, randomSeed);\n    //float x = SYM ? abs(mod(i/float(P), 2.)-1.) * y5 : fract(i/float(P)) * y5;\n    float x = abs(mod(i/round(size), 2.)-1.) * y5;\n    if (x<y1) return c1;\n    else if (x<y2) return c2;\n    else if (x<y3) return c3;\n    else if (x<y4) return c4;\n    else return c5;\n}                "});
    }

    @Override
    public String getShaderSource(Environment2 engine) {
        // Each cell's column X picks vCol and its row Y picks hCol. Each is shifted by
        // colorVariability times a per-line hash offset centred on zero, so a variability of 0
        // leaves the stripe colours unchanged. The user colours are first combined through
        // mergeColor with colours derived from randomSeed via chan. The result is light times
        // mix(vCol, hCol, k). Only when an image source is specified and the result's alpha is
        // below 1 is it merged with __source__(uv); otherwise col is returned unchanged.
        return ExpressionParser.trimIndent("\nvec4 plaid(vec2 uv, vec2 outPos, \n    int mode, int source_specified, float shadows, float size,\n    float patternShape, float randomSeed, float colorVariability,\n    vec4 color1, vec4 color2, vec4 color3, vec4 color4, vec4 color5\n    ) {\n\n    vec2 id = floor(uv);\n    vec2 ou = overUnder(uv, mode, shadows, patternShape);\n    float k = ou.x;\n    float light = ou.y;\n    \n    color1 = mergeColor(vec4(chan(1.23, randomSeed), chan(0.553, randomSeed), chan(1.83, randomSeed), 1.0), color1);\n    color2 = mergeColor(vec4(chan(1.73, randomSeed), chan(0.3153, randomSeed), chan(1.03, randomSeed), 1.0), color2);\n    color3 = mergeColor(vec4(chan(1.673, randomSeed), chan(1.013, randomSeed), chan(2.593, randomSeed), 1.0), color3);\n    color4 = mergeColor(vec4(chan(0.53, randomSeed), chan(2.253, randomSeed), chan(0.823, randomSeed), 1.0), color4);\n    color5 = mergeColor(vec4(chan(3.213, randomSeed), chan(1.953, randomSeed), chan(1.0863, randomSeed), 1.0), color5);\n    \n    float X = floor(id.x);\n    float Y = floor(id.y);\n    vec4 vCol = getLinCol(X, size, randomSeed, color1, color2, color3, color4, color5) + colorVariability*vec4(vec3(hash11(X)-0.5), 1.0);\n    vec4 hCol = getLinCol(Y, size, randomSeed, color1, color2, color3, color4, color5) + colorVariability*vec4(vec3(hash11(Y)-0.5), 1.0); \n    vec4 col = vec4(vec3(light), 1.) * mix(vCol, hCol, k);\n    \n    " + ExpressionParser.trimIndent("\nif (source_specified==1 && col.a<1.0) {\n    return mergeColor(__source__(uv), col);\n}\nelse {\n    return col;\n}\n    ") + "\n}\n\n        ");
    }

    /**
     * Wraps this maker through attachLicense with Availability.Pro, giving a Pro-tier counterpart
     * of the same effect alongside the Free tier reported by getPriceTier.
     */
    public final ProxyEffect getTier() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
