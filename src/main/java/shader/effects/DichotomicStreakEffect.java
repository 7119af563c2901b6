/*
 * Builds an image effect that cuts the frame into nested rectangles with random splits and fills
 * each final cell by blending source colors taken from that cell's edges. Split lines can be
 * painted as borders. createEffect binds the name dichotomic-streak and builds four presets as
 * keyword overrides. getExtraInputs supplies the helpers that the GLSL function from
 * getShaderSource calls, and the other overrides delegate to ComposeHelpersKt.
 */
package shader.effects;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.ColorPalette;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;

import java.util.List;
import java.util.Map;

public final class DichotomicStreakEffect extends GLImageProcedure implements EffectMaker {
    public static final DichotomicStreakEffect INSTANCE = new DichotomicStreakEffect();

    public DichotomicStreakEffect() {
        super(createParameters());
    }

    private static Object[] createParameters() {
        // value not used
        Map colorsByName = ColorPalette.colorsByName;
        // Mode picks the output sampling rule, and modes 1, 8 and 9 reuse one seed on every pass.
        // Iterations are limited to 1..15. Intensity defaults to 10 and variability to 1, both
        // tagged random together with the seed. Color and thickness are tagged border. The
        // shader's split budget is 1 over the length of the transform's first column, so a 0.05
        // scale gives 20.
        return new Object[] {EffectParameters.imageSourceMapped, EffectParameters.modeParam, ColumnLayout.rangeInt(1.0d, 15.0d, EffectParameters.iterationsParam), EffectParameters.intensityScaledWide.withValueOf(Double.valueOf(10.0d)), EffectParameters.variabilityUnitParam.withValueOf(Double.valueOf(1.0d)).withReplacedTags("random"), EffectParameters.randomSeedParam.withReplacedTags("random"), EffectParameters.colorParam.withReplacedTags("border"), EffectParameters.thicknessParam.withReplacedTags("border"), EffectParameters.modelTransformParam.withValueOf(UiUtilsKt.uniformScaleMatrix(0.05f))};
    }

    @Override
    public Effect createEffect(EditSession model) {
        // Names this maker dichotomic-streak, the head of every preset expression built next.
        model.defineValue(this, "dichotomic-streak");
        // default passes only source1; strong, automata and rupture override mode, transform,
        // seed, intensity and iterations. rupture sets thickness 0, so no pixel can fall within 0
        // of a split line and no border is drawn. Its mode 5 also zooms the cell corners.
        return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[] {new Variant("default", "(dichotomic-streak source1)", false, true, false, false, 52), new Variant("strong", "(dichotomic-streak source1 :mode 1 :modelTransform (mat3 (vec3 0.030905975 0.0 0.0) (vec3 0.0 0.030905975 -0.0) (vec3 -0.0 0.0 1.0)) :randomSeed 2.863053250903928 :intensity 30.0 :iterations 2)", false, false, false, false, 60), new Variant("automata", "(dichotomic-streak source1 :mode 3 :variability 0.02 :randomSeed 0.0 :modelTransform (mat3 (vec3 0.07913167 0.0 0.0) (vec3 0.0 0.07913167 -0.0) (vec3 -0.0 0.0 1.0)) :iterations 10 :intensity 10.0)", false, false, false, false, 60), new Variant("rupture", "(dichotomic-streak source1 :variability 0.0646284270483598 :randomSeed 0.0 :modelTransform (mat3 (vec3 0.14837824 0.0 0.0) (vec3 0.0 0.14837824 -0.0) (vec3 -0.0 0.0 1.0)) :iterations 10 :intensity 17.96200460638882 :mode 5 :thickness 0.0)", false, false, false, false, 60)}));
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
    public void applyEffect(Effect effect, EditSession model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public List<String> getExtraInputs() {
        // distort zooms pos about the midpoint of a and b by 1.05^intensity, so intensity 10
        // scales distances by about 1.63. rounded snaps to the nearest multiple of prec, so 1.777
        // with 0.01 gives 1.78. withBias returns pow(x+0.5, 2^-b) - 0.5: b of 0 keeps x, while b
        // of 1 turns 0 into about 0.21.
        return UiUtilsKt.listOfNonNull(new String[]{"vec2 distort(vec2 pos, vec2 a, vec2 b, float intensity) {\n    vec2 c = (a+b)/2.0;\n    vec2 p = c + (pos-c)*pow(1.05, intensity);\n    return p;\n}            ", "float rounded(float x, float prec) {\n    return floor(x/prec+0.5)*prec;\n}", "float withBias(float x, float b) {\n    float s = sign(b);\n    float ab = abs(b);\n    //return pow(x+0.5, pow(2.0, -s * min(ab, sqrt(ab)))) - 0.5;\n    return pow(x+0.5, pow(2.0, -s*ab)) - 0.5;\n}"});
    }

    /**
     * Output stage. Modes 0 and 5 weight by the vertical fraction k. Modes 1, 4, 6 and 9 take k
     * along the cell's longer side. Modes 2 and 7 blend bottom to top and 3 and 8 left to right.
     * Any other mode blends four corners, rect.xy getting weight kx*ky. Modes 5 and up first zoom
     * the corners like p. Border pixels mix toward color by color.a and keep the source alpha.
     */
    @Override
    public String getShaderSource(Environment2 env) {
        // Each pass restarts from the full frame (-ratio..ratio by -1..1) and repeatedly halves
        // the rectangle holding p. The split runs along the longer side or alternates, at a point
        // moved by the random pair, withBias and the translation bias, which halves per level. A
        // pass stops when the budget scale is spent or the cell drops under one pixel (2/height).
        // Landing within thickness*0.1 of a split line sets border and ends every pass. splits
        // adds 1 or 100 per side and seeds the random pair, so each cell cuts differently.
        // Variability 0 puts every split at the midpoint.
        return "vec4 dichotomicStreak(vec2 uv, vec2 outPos, vec2 sourceDim, float intensity, int iterations, float variability, float randomSeed, vec4 color, float thickness, int mode, mat3 modelTransform) {\n    //intensity = sign(intensity)*intensity*intensity*0.01;\n\n    vec2 bias = (modelTransform*vec3(0.0, 0.0, 1.0)).xy;\n    float scale = 1.0/length(vec2(modelTransform[0][0], modelTransform[0][1]));\n\n    float ratio = rounded(sourceDim.x/sourceDim.y, 0.01); // preview coherence\n    float pixel = 2.0/sourceDim.y;\n    vec2 p = uv;\n\n    bool border = false;\n    vec4 rect;\n    float rndStep = 1.0;\n    if (mode==1 || mode==8 || mode==9) rndStep = 0.0;\n    float regularity = 1.0-variability;\n    \n    for(int j=0; j<iterations; ++j) {\n        rect = vec4(-ratio, -1.0, ratio, 1.0);\n\n        bool horSplit = true;\n        vec2 splits = vec2(0.0, 0.0); // preview coherence\n\n        float sPos = 0.0; // position in 1D split space\n        float sscale = 0.5;\n        float inverter = 0.0;\n\n        for (float i=0.0; i+sPos<scale; ++i) {\n            vec2 rnd = rand2relSeeded(splits, randomSeed+122.1+rndStep*float(j));\n            vec2 size = rect.zw-rect.xy;\n            if (size.x<pixel || size.y<pixel) break;\n\n            if (rnd.x+0.5<regularity*2.0) horSplit = size.y>size.x;\n            float variability = 1.0-max(0.0, (regularity*2.0-1.0));\n\n            if (horSplit) {\n                float Y = mix(rect.y, rect.w, variability*withBias(rnd.y, bias.y)+0.5);\n                if (abs(Y-p.y)<thickness*0.1) { border = true; break; }\n                if (p.y<Y) { rect.w = Y; ++splits.y; sPos += inverter*sscale; } else { rect.y = Y; splits.y += 100.0; sPos += (1.0-inverter)*sscale; }\n            }\n            else {\n                float X = mix(rect.x, rect.z, variability*withBias(rnd.x, bias.x)+0.5);\n                if (abs(X-p.x)<thickness*0.1) { border = true; break; }\n                if (p.x<X) { rect.z = X; ++splits.x; sPos += inverter*sscale; } else { rect.x = X; splits.x += 100.0; sPos += (1.0-inverter)*sscale; }\n            }\n            horSplit = !horSplit;\n            inverter = 1.0-inverter;\n            sscale *= 0.5;\n            bias *= 0.5;\n        }\n        if (border) break;\n        p = distort(p, rect.xy, rect.zw, intensity);\n    }\n    \n    vec4 col = __source__(uv);\n    vec4 outCol;\n    \n    if (mode>=5) {\n        vec2 aa = distort(rect.xy, rect.xy, rect.zw, intensity);\n        vec2 bb = distort(rect.zw, rect.xy, rect.zw, intensity);\n        rect = vec4(aa, bb);\n    }\n    if (mode==0 || mode==5) {\n        float k = (p.y-rect.y)/(rect.w-rect.y);\n        outCol = border ? vec4(mix(col.rgb, color.rgb, color.a), col.a) ://__source__(p));\n        (rect.z-rect.x<rect.w-rect.y ? mix(__source__(vec2(p.x, rect.y)), __source__(vec2(p.x, rect.w)), k) : mix(__source__(vec2(rect.x, p.y)), __source__(vec2(rect.z, p.y)), k));\n    }\n    else if (mode==1 || mode==6) {\n        float k = rect.z-rect.x<rect.w-rect.y ? (p.y-rect.y)/(rect.w-rect.y) : (p.x-rect.x)/(rect.z-rect.x);\n        outCol = border ? vec4(mix(col.rgb, color.rgb, color.a), col.a) :\n        (rect.z-rect.x<rect.w-rect.y ? mix(__source__(vec2(p.x, rect.y)), __source__(vec2(p.x, rect.w)), k) : mix(__source__(vec2(rect.x, p.y)), __source__(vec2(rect.z, p.y)), k));\n    }\n    else if (mode==2 || mode==7) {\n        float k = (p.y-rect.y)/(rect.w-rect.y);\n        outCol = border ? vec4(mix(col.rgb, color.rgb, color.a), col.a) :\n        mix(__source__(vec2(p.x, rect.y)), __source__(vec2(p.x, rect.w)), k);\n\n    }\n    else if (mode==3 || mode==8) {\n        float k = (p.x-rect.x)/(rect.z-rect.x);\n        outCol = border ? vec4(mix(col.rgb, color.rgb, color.a), col.a) :\n        mix(__source__(vec2(rect.x, p.y)), __source__(vec2(rect.z, p.y)), k);\n    }\n    else if (mode==4 || mode==9) {\n        float k = rect.z-rect.x<rect.w-rect.y ? (p.y-rect.y)/(rect.w-rect.y) : (p.x-rect.x)/(rect.z-rect.x);\n        outCol = border ? vec4(mix(col.rgb, color.rgb, color.a), col.a) ://__source__(p));\n        (rect.z-rect.x<rect.w-rect.y ? mix(__source__(vec2(p.x, rect.y)), __source__(vec2(p.x, rect.w)), k) : mix(__source__(vec2(rect.x, p.y)), __source__(vec2(rect.z, p.y)), k));\n    }\n    else {\n        float kx = (p.x-rect.x)/(rect.z-rect.x);\n        float ky = (p.y-rect.y)/(rect.w-rect.y);\n        outCol = border ? vec4(mix(col.rgb, color.rgb, color.a), col.a) :\n            mix(\n                mix(__source__(rect.xy), __source__(rect.xw), 1.0-ky),\n                mix(__source__(rect.zy), __source__(rect.zw), 1.0-ky), 1.0-kx);\n    }\n\n    return outCol;\n}            ";
    }

    /**
     * Wraps this maker with the Pro tier through attachLicense, while getPriceTier reports Free
     * for the maker itself.
     */
    public ProxyEffect getProProxy() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
