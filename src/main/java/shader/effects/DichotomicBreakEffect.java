/*
 * Builds a GLSL effect that repeatedly splits the image into nested rectangles down to the one
 * holding each point. It can draw the split lines as borders, and it moves the lookup point
 * according to the final rectangle, repeating the whole partition for several iterations. The
 * constructor declares the parameters, and createEffect registers the "dichotomic-break" name with
 * five named variants. getExtraInputs supplies the distort, rounded and withBias helpers, and
 * getShaderSource supplies dichotomicBreak, which calls all three. The other methods return fixed
 * tier and lock answers or wrap this maker.
 */
package shader.effects;

import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectMakerDelegate;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import app.compose.ColumnLayout;
import billing.Availability;

import java.util.List;

public final class DichotomicBreakEffect extends GLImageProcedure implements EffectMaker {

    public static final DichotomicBreakEffect INSTANCE = new DichotomicBreakEffect();

    /**
     * The default model transform is a uniform scale of 0.05; the shader takes its inverse, 20, as
     * the split budget, so about twenty nested splits per point. The matrix's translation column
     * becomes the split bias.
     */
    public DichotomicBreakEffect() {
        super(new Object[]{EffectParameters.imageSources,
                EffectParameters.modeParam,
                ColumnLayout.intRange(1.0, 15.0, EffectParameters.iterationsParam),
                EffectParameters.intensityScaledWide.withValueOf(10.0),
                EffectParameters.variabilityUnitParam.withValueOf(1.0).withReplacedTags("random"),
                EffectParameters.randomSeedParam.withReplacedTags("random"),
                EffectParameters.colorParam.withReplacedTags("border"),
                EffectParameters.thicknessParam.withReplacedTags("border"),
                EffectParameters.modelTransformParam.withValueOf(UiUtilsKt.uniformScaleMatrix(0.05f))});
    }

    @Override
    public Effect createEffect(EditSession model) {
        // Binds this maker to the name that heads each variant expression below; each variant
        // supplies its own parameter overrides on top of the defaults.
        model.defineValue(this, "dichotomic-break");
        return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[]{new Variant("default", "(dichotomic-break source1)",
            false, true, false, false, 52),
                new Variant("aged", "(dichotomic-break source1 :thickness 0.0014681116328979231 :color (rgba 0.0 0.0 0.0 1.0) "
                        + ":randomSeed "
                        + "74.22923568851688 :mode 7 :variability 0.35597572641924385 :intensity 100.0 :iterations 2)", false,
                    false, false, false, 60),
                new Variant("technotopia", "(dichotomic-break source1 :mode 9 :iterations 12 :intensity 3.3829252384910884)",
                    false, false, false, false, 60),
                new Variant("blueprint", "(dichotomic-break source1 :mode 8 :iterations 20 :intensity 9.0 :thickness "
                        + "6.258302311544381E-4 :modelTransform (mat3 (vec3 0.087281235 0.0 0.0) (vec3 0.0 0.087281235 -0.0) "
                        + "(vec3 0.001118064 -0.0014634134 1.0)) "
                        + ":variability 1.0 :color (rgba 1.0 1.0 1.0 1.0))", false, false, false, false, 60),
                new Variant("fever", "(dichotomic-break source1 :mode 7 :intensity -3.995022103806141 :color (rgba 1.0 1.0 1.0 1.0 "
                        + ") :thickness 0.0 :modelTransform (mat3 (vec3 0.025566468 -0.09959304 0.0) (vec3 0.09959304 "
                        + "0.025566468 -0.0) "
                        + "(vec3 12.2623625 1.1140987 1.0)) :variability 0.0955995922246255 :iterations 10 :randomSeed 0.0)", false, false, false, false, 60)}));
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
    public void applyEffect(Effect effect, EditSession editSession) {
        ComposeHelpersKt.handleEffect(effect, editSession);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public List getExtraInputs() {
        // distort moves the point by mode, using the centre c of the final rectangle and a random
        // pair seeded by its split path. Modes up to 1 scale the offset from c by 1.05^intensity
        // (intensity 10 gives about 1.63), and 6 mirrors through c by the same factor. Modes 2 to
        // 5 shift by rnd*intensity*0.02 horizontally, vertically, along the larger random
        // component, or along the longer side. Modes 7 and 8 shift by a share of the longer side,
        // 9 by the aspect ratio times intensity*0.0005, and higher modes rotate about c by
        // intensity*0.1 radians. withBias(x, 0) returns x unchanged.
        return UiUtilsKt.listOfNonNull(new String[]{"vec2 distort(vec2 pos, vec2 a, vec2 b, vec2 splits, vec4 rect, float intensity, float seed, int mode) {\n    vec2 c = (a+b)/2.0;\n    if (mode<=1) {\n        vec2 p = c + (pos-c)*pow(1.05, intensity);\n        return p;\n    }\n    else if (mode==2) {\n        vec2 rnd = rand2relSeeded(splits, seed+122.1);\n        return pos + vec2(rnd.x*intensity*0.02, 0.0);\n    }\n    else if (mode==3) {\n        vec2 rnd = rand2relSeeded(splits, seed+122.1);\n        return pos + vec2(0.0, rnd.y*intensity*0.02);\n    }\n    else if (mode==4) {\n        vec2 rnd = rand2relSeeded(splits, seed+122.1);\n        if (abs(rnd.x)>abs(rnd.y)) {\n            return pos + vec2(rnd.x*intensity*0.02, 0.0);\n        }\n        else {\n            return pos + vec2(0.0, rnd.y*intensity*0.02);\n        }\n    }\n    else if (mode==5) {\n        vec2 rnd = rand2relSeeded(splits, seed+122.1);\n        if (rect.z-rect.x>rect.w-rect.y) {\n            return pos + vec2(rnd.x*intensity*0.02, 0.0);\n        }\n        else {\n            return pos + vec2(0.0, rnd.y*intensity*0.02);\n        }\n    }\n    else if (mode==6) {\n        vec2 delta = (pos-c);\n        return c -delta*pow(1.05, intensity);\n    }\n    else if (mode<=8) {\n        vec2 rnd = rand2relSeeded(splits, seed+122.1);\n        float dx = rect.z-rect.x;\n        float dy = rect.w-rect.y;\n        if (dx>dy) {\n            return pos + vec2(sign(rnd.x)*dx*intensity*0.02, 0.0);\n        }\n        else {\n            return pos + vec2(0.0, sign(rnd.y)*dy*intensity*0.02);\n        }\n    }\n    else if (mode==9) {\n        vec2 rnd = rand2relSeeded(splits, seed+122.1);\n        float dx = rect.z-rect.x;\n        float dy = rect.w-rect.y;\n        if (dx>dy) {\n            return pos + vec2(sign(rnd.x)*dx/dy*intensity*0.0005, 0.0);\n        }\n        else {\n            return pos + vec2(0.0, sign(rnd.y)*dy/dx*intensity*0.0005);\n        }\n    }\n    else {\n        vec2 p = c + mat2(cos(intensity*0.1), sin(intensity*0.1), -sin(intensity*0.1), cos(intensity*0.1))*(pos-c);\n        return p;\n    }\n}        ",
                "float rounded(float x, float prec) {\n    return floor(x/prec+0.5)*prec;\n}", "float withBias(float x, float b) {\n    float s = sign(b);\n    float ab = abs(b);\n    //return pow(x+0.5, pow(2.0, -s * min(ab, sqrt(ab)))) - 0.5;\n    return pow(x+0.5, pow(2.0, -s*ab)) - 0.5;\n}"});
    }

    /**
     * The model transform's translation is taken as a split bias and halved after every split, so
     * it skews the coarse splits most; scale is the inverse length of the matrix's first column.
     */
    @Override
    public String getShaderSource(Environment2 env) {
        // Each outer iteration restarts from the full image rectangle and descends toward p.
        // splits gains 1 on the low side and 100 on the high side, so every cell draws its own
        // seeded position. The inner loop stops on a sub-pixel rectangle or when the split count i
        // plus the path fraction sPos (always below 1) reaches scale; with scale 3.4, a fourth
        // split happens only where sPos < 0.4. Modes 1, 8 and 9 keep one seed across iterations.
        // Regularity 1 puts splits at midpoints. A point within thickness*0.1 of a line ends both
        // loops and is tinted by color weighted by its alpha.
        return "vec4 dichotomicBreak(vec2 uv, vec2 outPos, vec2 sourceDim, float intensity, int iterations, float variability, float randomSeed, vec4 color, float thickness, int mode, mat3 modelTransform) {\n    //intensity = sign(intensity)*intensity*intensity*0.01;\n\n    vec2 bias = (modelTransform*vec3(0.0, 0.0, 1.0)).xy;\n    float scale = 1.0/length(vec2(modelTransform[0][0], modelTransform[0][1]));\n\n    float ratio = rounded(sourceDim.x/sourceDim.y, 0.01); // preview coherence\n    float pixel = 2.0/sourceDim.y;\n    vec2 p = uv;\n\n    bool border = false;\n    vec4 rect;\n    float rndStep = 1.0;\n    if (mode==1 || mode==8 || mode==9) rndStep = 0.0;\n    float regularity = 1.0-variability;\n    \n    for(int j=0; j<iterations; ++j) {\n        rect = vec4(-ratio, -1.0, ratio, 1.0);\n\n        bool horSplit = true;\n        vec2 splits = vec2(0.0, 0.0); // preview coherence\n\n        float sPos = 0.0; // position in 1D split space\n        float sscale = 0.5;\n        float inverter = 0.0;\n\n        for (float i=0.0; i+sPos<scale; ++i) {\n            vec2 rnd = rand2relSeeded(splits, randomSeed+122.1+rndStep*float(j));\n            vec2 size = rect.zw-rect.xy;\n            if (size.x<pixel || size.y<pixel) break;\n\n            if (rnd.x+0.5<regularity*2.0) horSplit = size.y>size.x;\n            float variability = 1.0-max(0.0, (regularity*2.0-1.0));\n\n            if (horSplit) {\n                float Y = mix(rect.y, rect.w, variability*withBias(rnd.y, bias.y)+0.5);\n                if (abs(Y-p.y)<thickness*0.1) { border = true; break; }\n                if (p.y<Y) { rect.w = Y; ++splits.y; sPos += inverter*sscale; } else { rect.y = Y; splits.y += 100.0; sPos += (1.0-inverter)*sscale; }\n            }\n            else {\n                float X = mix(rect.x, rect.z, variability*withBias(rnd.x, bias.x)+0.5);\n                if (abs(X-p.x)<thickness*0.1) { border = true; break; }\n                if (p.x<X) { rect.z = X; ++splits.x; sPos += inverter*sscale; } else { rect.x = X; splits.x += 100.0; sPos += (1.0-inverter)*sscale; }\n            }\n            horSplit = !horSplit;\n            inverter = 1.0-inverter;\n            sscale *= 0.5;\n            bias *= 0.5;\n        }\n        if (border) break;\n        p = distort(p, rect.xy, rect.zw, splits, rect, intensity, randomSeed, mode);\n    }\n    vec4 col = __source__(uv);\n\n    vec4 outCol = border ? vec4(mix(col.rgb, color.rgb, color.a), col.a) : __source__(p);\n    return outCol;\n}            ";
    }

    /**
     * Returns a fresh delegate wrapping this maker on each call.
     */
    public EffectMakerDelegate newRenderer() {
        return new EffectMakerDelegate(this);
    }

    public ProxyEffect getProInfo() {
        // Pairs this maker with the Pro tier through the helper on each call.
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
