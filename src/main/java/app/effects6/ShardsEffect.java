/*
 * Breaks the picture into flat-colored shards by cutting a quad in two again and again and keeping
 * the half that holds the current pixel. The constructor declares the effect's parameters.
 * createEffect registers the maker in an EditSession and returns a code effect that applies it to
 * the first source. getShaderSource supplies the shader body, which calls the helper functions
 * returned by getExtraInputs. Each pixel takes the color sampled at the center of its final cell,
 * blended toward the border color near a cut line.
 */
package app.effects6;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.imagefx.ui.UiUtilsKt;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;

import java.util.List;

public final class ShardsEffect extends GLImageProcedure implements EffectMaker {
    /**
     * Shared instance created when the class loads; the public constructor still allows separate
     * instances.
     */
    public static final ShardsEffect INSTANCE = new ShardsEffect();

    public ShardsEffect() {
        // Mode is limited to 0..10 and starts at 0, and balance starts at 0 so cuts are not
        // shifted. Regularity starts at 0.5, which in the shader gives variability 1 (full random
        // offsets). The model transform is edited in steps of 0.1.
        super(EffectParameters.imageSourceMapped,
                ColumnLayout.rangeOf(0., 10., EffectParameters.modeParam).withDefault(0),
                EffectParameters.thicknessParam,
                EffectParameters.borderColorParam,
                EffectParameters.balanceParam.withDefault(0.),
                EffectParameters.regularityParam.withDefault(0.5),
                EffectParameters.randomSeedParam,
                ColumnLayout.stepOf(0.1, EffectParameters.modelTransformParam));
    }

    public final ProxyEffect getProTier() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

    @Override
    public final Effect createEffect(EditSession model) {
        // The symbol bound here is the same one that the returned expression "(shards source1)"
        // applies to the first source.
        model.defineValue(this, "shards");
        return model.createCodeEffect("(shards source1)");
    }
    @Override
    public final String getName2() {
        // The displayed name is derived from the class through the shared helper, not from a
        // literal string.
        return ComposeHelpersKt.getClassName(this);
    }
    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }
    @Override
    public final void applyEffect(Effect $this$applyEffect, EditSession model) {
        // All of the work is delegated to the shared helper; no shard parameter is read here.
        ComposeHelpersKt.handleEffect($this$applyEffect, model);
    }
    @Override
    public final boolean isLocked() {
        return true;
    }
    // GLSL helper functions used by the shards shader
    @Override
    public final List getExtraInputs() {
        // segDist is the perpendicular distance from p to segment ab when p projects inside it,
        // otherwise the distance to the nearer endpoint, and plain point distance when a equals b.
        // inQuad is true when the direction from E to p is closer to E→A than E→F is, with F and B
        // used when E equals A. center maps delta -0.5, 0 and 0.5 to 0, c and 1, so c = 0.5 with
        // delta 0.25 puts the cut at 0.75. withBias returns x unchanged when b is 0.
        // round2(1.7777, 0.01) gives 1.78.
        return UiUtilsKt.listOfNonNull(new String[]{"float round2(float x, float prec) {\n" +
                "    return floor(x/prec+0.5)*prec;\n}" +
                "            ",
                "float withBias(float x, float b) {\n" +
                        "    float s = sign(b);\n" +
                        "    float ab = abs(b);\n" +
                        "    //return pow(x+0.5, pow(2.0, -s * min(ab, sqrt(ab)))) - 0.5;\n" +
                        "    return pow(x+0.5, pow(2.0, -s*ab)) - 0.5;\n}" +
                        "           ",
                "float segDist(vec2 p, vec2 a, vec2 b) {\n" +
                        "    vec2 ab = b-a;\n" +
                        "    float abLen = length(ab);\n" +
                        "    if (abLen==0.0) return length(p-a);\n" +
                        "    vec2 abNorm = ab/abLen;\n" +
                        "    vec2 ap = p-a;\n" +
                        "    float abProj = dot(ap, abNorm);\n" +
                        "    if (abProj>=0.0 && abProj<=abLen) {\n" +
                        "        return abs(dot(ap, vec2(abNorm.y, -abNorm.x)));\n" +
                        "    }\n" +
                        "    else {\n" +
                        "        return min(length(ap), length(p-b));\n" +
                        "    }\n" +
                        "}" +
                        "         ",
                "bool inQuad(vec2 p, vec2 E, vec2 F, vec2 A, vec2 B) {\n" +
                        "    vec2 EA = A-E;\n" +
                        "    float lea = length(EA);\n" +
                        "    if (lea==0.0) {\n" +
                        "        vec2 FB = B-F;\n" +
                        "        float lfb = length(FB);\n" +
                        "        if (lfb==0.0) return false;\n" +
                        "        FB /= lfb;\n" +
                        "        vec2 Fp = p-F;\n" +
                        "        float lfp = length(Fp);\n" +
                        "        if (lfp==0.0) return true;\n" +
                        "        Fp = Fp/lfp;\n" +
                        "        vec2 FE = normalize(E-F);\n" +
                        "        return dot(FE, FB)<dot(Fp, FB);\n" +
                        "    }\n" +
                        "    else {\n" +
                        "        EA = EA/lea;\n" +
                        "        vec2 Ep = p-E;\n" +
                        "        float lep = length(Ep);\n" +
                        "        if (lep==0.0) return true;\n" +
                        "        Ep = Ep/lep;\n" +
                        "        vec2 EF = normalize(F-E);\n" +
                        "        return dot(EF, EA)<dot(Ep, EA);\n" +
                        "    }\n" +
                        "}" +
                        "        ",
                "float center(float c, float delta) {\n" +
                        "    return delta<0.0\n" +
                        "        ? mix(0.0, c, delta*2.0+1.0)\n" +
                        "        : mix(c, 1.0, delta*2.0);\n}"});
    }
    /**
     * The quad starts as [-ratio, ratio] x [-1, 1] with pixel = 2/height. Each pass cuts along
     * E-F, keeps the side containing pos, and adds 1 or 100 to splitsX or splitsY so each branch
     * seeds rand2relSeeded differently. Looping stops when a cell is smaller than a pixel, when
     * the border weight reaches 1, or once i+sPos reaches scale, the inverse length of the
     * transform's first column. An identity transform gives exactly one cut. With scale 2.3,
     * pixels whose first two choices added sPos 0 or 0.25 get a third cut, and those at 0.5 or
     * 0.75 stop.
     */
    @Override
    public final String getShaderSource(Environment2 environmentRef) {
        // A pass cuts the longer pair of opposite edges when rnd.x+0.5 is below 2*regularity;
        // otherwise it keeps the axis set at the end of the previous pass. variability = 1 -
        // max(0, 2*regularity-1) is 0.5 at regularity 0.75 and 0 at 1. Balance shifts both
        // deviations, and the transform's translation bends them through withBias, halving each
        // pass. Modes 1 and 3 mirror deviations, modes 4 to 7 move the cut centers, and mode 2
        // holds one axis for several passes before switching. The final color moves toward
        // borderColor by border times its alpha, keeping the source alpha.
        return "vec4 shards(vec2 pos, vec2 outPos, int mode, vec4 borderColor, float thickness, float regularity, float randomSeed, float balance, vec2 sourceDim, mat3 modelTransform) {\n" +
                "    float ratio = round2(sourceDim.x/sourceDim.y, 0.01); // preview coherence\n" +
                "    float pixel = 2.0/sourceDim.y;\n" +
                "    vec2 quad0 = vec2(-ratio, -1.0); //a\n" +
                "    vec2 quad1 = vec2(ratio, -1.0); //b\n" +
                "    vec2 quad2 = vec2(-ratio, 1.0); //c\n" +
                "    vec2 quad3 = vec2(ratio, 1.0); //d\n" +
                "\n" +
                "    bool abSplit = true; // split ab and cd if true otherwise ac and bd\n" +
                "    float border = 0.0;\n" +
                "//    vec2 splits = vec2(0.0, 0.0); // preview coherence\n" +
                "    float splitsX = 0.0;\n" +
                "    float splitsY = 0.0;\n" +
                "    vec2 bias = (modelTransform*vec3(0.0, 0.0, 1.0)).xy;\n" +
                "\n" +
                "    float scale = 1.0/length(modelTransform[0].xy);\n" +
                "\n" +
                "    float sPos = 0.0; // position in 1D split space\n" +
                "    float sscale = 0.5;\n" +
                "    float inverter = 0.0;\n" +
                "    float count = 0.0;\n" +
                "\n" +
                "    float borderThick = thickness*0.05;\n" +
                "    float borderTransition = min(pixel, borderThick*0.3) *0.5;\n" +
                "    float borderAA = borderThick-smoothstep(pixel*0.5, pixel, borderThick)*0.5*pixel;\n" +
                "    float borderBB = borderThick + pixel*0.5;\n" +
                "\n" +
                "    for(float i=0.0; i+sPos<scale; ++i) {\n" +
                "        vec2 rnd = rand2relSeeded(vec2(-4.0, 3.0)+vec2(splitsX, splitsY), randomSeed+122.1);\n" +
                "        vec2 size = max(abs(quad0-quad3), abs(quad1-quad2)).xy;\n" +
                "        if (size.x<pixel || size.y<pixel) break;\n" +
                "\n" +
                "        float lenAB = length(quad0.xy-quad1.xy) + length(quad2.xy-quad3.xy);\n" +
                "        float lenAC = length(quad0.xy-quad2.xy) + length(quad1.xy-quad3.xy);\n" +
                "\n" +
                "        if (rnd.x+0.5<regularity*2.) abSplit = lenAB>lenAC;\n" +
                "        float variability = 1.0-max(0.0, (regularity*2.-1.0));\n" +
                "//if (rnd.x==rnd.y) return vec4(1.0, 0.0, 0.0, 1.0);\n" +
                "\n" +
                "        float deviate = balance;\n" +
                "        float devEx = clamp(rnd.x+deviate, -1.0, 1.0);\n" +
                "        float devFx = clamp(rnd.y+deviate, -1.0, 1.0);\n" +
                "        float devEy = devEx;\n" +
                "        float devFy = devFx;\n" +
                "        float cEx = 0.5, cEy = 0.5, cFx = 0.5, cFy = 0.5;\n" +
                "\n" +
                "        if (mode==1) {\n" +
                "            devEx = -devEx;\n" +
                "            devFy = -devFy;\n" +
                "        }\n" +
                "        else if (mode==3) {\n" +
                "            devEy = -devEy;\n" +
                "        }\n" +
                "        else if (mode==4) {\n" +
                "            cEx = 0.1;\n" +
                "        }\n" +
                "        else if (mode==5) {\n" +
                "            cEx = 0.7;\n" +
                "            cEy = 0.7;\n" +
                "        }\n" +
                "        else if (mode==6) {\n" +
                "            cEx = 0.2;\n" +
                "            cFx = 1.0-cEx;\n" +
                "            cEy = 0.8;\n" +
                "            cFy = 1.0-cEy;\n" +
                "       }\n" +
                "        else if (mode==7) {\n" +
                "            cEx = 0.2;\n" +
                "            cFx = 1.0-cEx;\n" +
                "            cEy = 0.2;\n" +
                "            cFy = 1.0-cEy;\n" +
                "        }\n" +
                "\n" +
                "        if (abSplit) {\n" +
                "            vec2 E = mix(quad0, quad1, center(cEx, variability*withBias(devEx, bias.x)));\n" +
                "            vec2 F = mix(quad2, quad3, center(cFx, variability*withBias(devFx, bias.x)));\n" +
                "            float bDist = segDist(pos, E.xy, F.xy);\n" +
                "            if (bDist<borderBB) { float x=bDist-borderThick; border = clamp(0.0, min(1.0, borderThick/pixel), (pixel*0.5-x)/pixel); if (border>=1.0) break; }\n" +
                "            vec2 EA = quad0.xy-E.xy;\n" +
                "            vec2 EF = F.xy-E.xy;\n" +
                "            if (inQuad(pos, E.xy, F.xy, quad0.xy, quad2.xy)) { quad1 = E; quad3 = F; ++splitsX; sPos += inverter*sscale; } else { quad0 = E; quad2 = F; splitsX += 100.0; sPos += (1.0-inverter)*sscale; }\n" +
                "//            if (true) { splitsY = splitsY + 1.0;  } else { splitsY = splitsY + 100.0; }\n" +
                "        }\n" +
                "        else {\n" +
                "            vec2 E = mix(quad0, quad2, center(cEy, variability*withBias(devEy, bias.y)));\n" +
                "            vec2 F = mix(quad1, quad3, center(cFy, variability*withBias(devFy, bias.y)));\n" +
                "            float bDist = segDist(pos, E.xy, F.xy);\n" +
                "            if (bDist<borderBB) { float x=bDist-borderThick; border = clamp(0.0, min(1.0, borderThick/pixel), (pixel*0.5-x)/pixel); if (border>=1.0) break; }\n" +
                "            vec2 EA = quad0.xy-E.xy;\n" +
                "            vec2 EF = F.xy-E.xy;\n" +
                "            if (inQuad(pos, E.xy, F.xy, quad0.xy, quad1.xy)) { quad2 = E; quad3 = F; ++splitsY; sPos += inverter*sscale; } else { quad0 = E; quad1 = F; splitsY += 100.0; sPos += (1.0-inverter)*sscale; }\n" +
                "//            if (true) { splitsY = splitsY + 1.0;  } else { splitsY = splitsY + 100.0; }\n" +
                "        }\n" +
                "\n" +
                "        if (mode==2) {\n" +
                "            abSplit = fract(count*0.1)<0.5;\n" +
                "        }\n" +
                "        else {\n" +
                "            abSplit = !abSplit;\n" +
                "        }\n" +
                "\n" +
                "        inverter = 1.0-inverter;\n" +
                "        sscale *= 0.5;\n" +
                "        bias *= 0.5;\n" +
                "        ++count;\n" +
                "    }\n" +
                "    \n" +
                "    vec2 samplePos = mix(mix(quad0, quad1, 0.5), mix(quad2, quad3, 0.5), 0.5).xy;\n" +
                "    vec4 col = __source__(samplePos);\n" +
                "\n" +
                "//    vec4 outCol = border ? vec4(mix(col.rgb, u_Color1.rgb, u_Color1.a), col.a) : (balance==0.0 ? sample(quad, 1.0) : distort(pos, quad[0].xy, quad[2].zw));\n" +
                "    vec4 outCol = mix(col, vec4(mix(col.rgb, borderColor.rgb, borderColor.a), col.a), border);\n" +
                "\n" +
                "    return outCol;\n" +
                "}" +
                "            ";
    }
}
