/*
 * Builds a GLSL glitch filter that divides the image into cells and runs each pixel's coordinate
 * through a seeded chain of folds three times, each with a different cell offset. How far apart
 * the three results land decides which of up to three colour treatments the pixel gets, or whether
 * it stays untouched. The constructor declares the user parameters, and createEffect registers the
 * expression name and preset expressions. getExtraInputs supplies the f2 helper and
 * getShaderSource supplies the defect function; defect calls f2, so the helper string has to go
 * with the main source. The remaining methods return fixed tier and lock answers or delegate to
 * helpers.
 */
package shader.effects;

import pairs.ValuePair;
import maps.MapUtils;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import app.effects2.ProxyEffect;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.Environment2;
import expr.EffectParameters;
import app.compose.ColumnLayout;
import billing.Availability;

import java.util.List;

/**
 * The Java side only describes parameters, presets and tier answers; all per-pixel work lives in
 * the two GLSL strings returned below.
 */
public final class DefectEffect extends GLImageProcedure implements EffectMaker {

    /**
     * Shared instance built when the class loads; the constructor is also public, and each call
     * builds its own parameter list.
     */
    public static final DefectEffect INSTANCE = new DefectEffect();

    /**
     * Default mode 7046 decodes by the shader's rule of one low bit, then three 4-bit fields: bit
     * 0 is 0 (fixed background), 3523 mod 16 = 3 (rgb split), 220 mod 16 = 12 (greyscale
     * gradient), then 13 (b&w banded). 8191 is the largest 13-bit value, so the range reaches
     * every combination. Coverage 0.5 becomes 50 in the shader, and power, kept in 0..1, drives
     * f2's growth factor rather than the colour intensity.
     */
    public DefectEffect() {
        super(new Object[]{
                EffectParameters.imageSources,
                // mode packs a background flag bit and three 4-bit effect types
                ColumnLayout.range(0.0, 8191.0, EffectParameters.modeParam).withValueOf(7046).withScale(16.0),
                EffectParameters.countCount.withSeed("iterations").withValueOf(10),
                EffectParameters.coverageSymmetricParam.withValueOf(0.5),
                EffectParameters.intensityParam.withValueOf(0.2).withReplacedTags("extra"),
                ColumnLayout.range(0.0, 1.0, EffectParameters.powerParam).withValueOf(0.5).withReplacedTags("extra"),
                EffectParameters.randomSeedParam.withReplacedTags("extra"),
                EffectParameters.modelTransformParam,
                EffectParameters.viewTransformParam});
    }

    @Override
    public Effect createEffect(EditSession model) {
        // Binds this maker to the name "defect", which heads every preset expression built next.
        model.defineValue(this, "defect");
        // Five presets keyed "0" to "4"; all but the first override the packed mode. For example,
        // 886 gives fixed background with types 11, 11 and 1 (886/2 = 443, 443 mod 16 = 11, 27 mod
        // 16 = 11, then 1). Preset "2" also lowers the fold count from 10 to 8.
        return model.buildNamedExpression(MapUtils.mapOf(
            new ValuePair("0", "(defect source1)"), new ValuePair("1", "(defect source1 :mode 886)"),
            new ValuePair("2", "(defect source1 :mode 3000 :count 8)"), new ValuePair("3", "(defect source1 :mode 2530)"),
            new ValuePair("4", "(defect source1 :mode 423)")));
    }

    @Override
    public String getName2() {
        // The name comes from the runtime class through the helper rather than from a stored
        // string.
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public Availability getPriceTier() {
        // The free tier reported here, the true lock answer and the Pro tier attached by
        // getProInfo are three independent constants; changing availability means checking all
        // three.
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EditSession editSession) {
        // Application is handed entirely to the shared helper; nothing here reads the effect's own
        // parameters.
        ComposeHelpersKt.handleEffect(effect, editSession);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public List getExtraInputs() {
        // Supplies the GLSL helper f2, which defect calls three times. It draws one seeded random
        // pair from the cell index s and the seed before the loop, so between iterations only the
        // quadrant of u around split changes. Upper right scales u by 1+rnd.x, upper left swaps
        // the axes with random signs, lower right shifts x by 2*rnd.y, and lower left raises each
        // |component| to a random power and wraps it with mod 1. After each of the N steps, a
        // point beyond 1.5 on either axis grows by 2^intensity; power 0.5 gives about 1.41.
        return UiUtilsKt.singletonListOf("vec2 f2(vec2 u, vec2 split, vec2 s, float intensity, float coverage, float mode, int N, float seed) {\n    float mul = floor(mod(mode, 4.0));\n    mode = floor(mode/4.0);\n    vec2 rnd = rand2relSeeded(s, seed);\n\n    float type1 = 0.0;\n    float type2 = 1.0;\n    float type3 = 2.0;\n    float type4 = 3.0;\n\n    for(int i=0; i<N; ++i) {\n        float type;\n        if (u.x>split.x && u.y>split.y) {\n            type = type1;\n        }\n        else if (u.x<=split.x && u.y>split.y) {\n            type = type2;\n        }\n        else if (u.x>split.x) {\n            type = type3;\n        }\n        else {\n            type = type4;\n        }\n\n        if (type==0.0) {\n            u *= 1.0+rnd.x;\n            //u.x += 0.02*u.y;\n        }\n        else if (type==1.0) {\n            float ox = u.x;\n            u.x = sign(rnd.x)*u.y;\n            u.y = sign(rnd.y)*ox;\n        }\n        else if (type==2.0) {\n            u.x += rnd.y*2.0;\n        }\n        else if (type==3.0) {\n            u.x = mod(sign(u.x)*pow(abs(u.x), rnd.y), 1.0);\n            u.y = mod(sign(u.y)*pow(abs(u.y), rnd.x), 1.0);\n\n            // slightly different alternative, also good\n//            u.x = sign(u.x)*pow(abs(u.x), rnd.y);\n//            u.y = sign(u.y)*pow(abs(u.y), rnd.x);\n//            u = fract((u+1.0)/2.0)*2.0-1.0;\n\n            //            u.x = pow(u.x, rnd.y);// old style: not working on Tab S2\n            //            u.y = pow(u.y, rnd.x);\n\n//            if (coverage<1.0) {\n//                u.x = mod(sign(u.x)*pow(abs(u.x), rnd.y), 1.0);// not working on Tab S2\n//                u.y = mod(sign(u.y)*pow(abs(u.y), rnd.x), 1.0);\n//            }\n//            else {\n//                u.x = sign(u.x)*pow(abs(u.x), rnd.y);// not working on Tab S2\n//                u.y = sign(u.y)*pow(abs(u.y), rnd.x);\n//                u = fract((u+1.0)/2.0)*2.0-1.0;\n//            }\n        }\n\n        if (max(abs(u.x), abs(u.y))>1.5) {\n            u *= pow(2.0, intensity);\n        }\n\n    }\n    return u;\n}");
    }

    /**
     * A pixel keeps the source (sampled at outPos when the low mode bit is 0, else at pos) when
     * |px-py| exceeds the scaled coverage times |py-pz|. With default 0.5 that factor is 50, while
     * coverage 1.0 gives 100 and switches the test off. Otherwise distance comparisons pick the
     * first, second or third packed type. A packed 0 keeps the source, and 14 or 15 fall to the
     * source at pos. In the pixelated types, intensity 0.2 gives s = 8, snapping lookups to a 1/8
     * grid; type 6 rounds each channel to 0 or 1, giving eight colours.
     */
    @Override
    public String getShaderSource(Environment2 env) {
        // Returns the per-pixel GLSL defect function; env is not read. u1 is pos mapped through
        // the inverse model transform, so that transform sets the cell grid. floor(u1) names the
        // cell and seeds f2, while fract(u1)*2-1 places the pixel inside its cell in -1..1 and
        // serves as f2's quadrant split. The three f2 results differ only by the cell offsets
        // (0,0), (-1,-1) and (2,0). They are computed in aspect-corrected space by dividing by
        // (ratio, 1) and multiplying back.
        return "        vec4 defect(vec2 pos, vec2 outPos, vec2 sourceDim, int mode, int count, float intensity, float coverage, float randomSeed, float power, mat3 modelTransform) {\n            float ratio = sourceDim.x/sourceDim.y;\n            vec2 vRatio = vec2(ratio, 1.0);\n            coverage *= 100.;\n\n//            vec4 outCol = __source__(pos);\n            vec2 u1 = tf(inverse(modelTransform), pos);\n            vec2 split1 = fract(u1)*2.0-1.0;\n\n            vec4 col = __source__(pos);\n\n            float fmode = float(mode);\n\n            vec2 px = f2(pos/vRatio, split1, floor(u1), power, coverage, fmode, count, randomSeed)*vRatio;\n            vec2 py = f2(pos/vRatio, split1, floor(u1)-vec2(1.0, 1.0), power, coverage, fmode, count, randomSeed)*vRatio;\n            vec2 pz = f2(pos/vRatio, split1, floor(u1)+vec2(2.0, 0.0), power, coverage, fmode, count, randomSeed)*vRatio;\n\n            //    mat3 identity = mat3(1.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 1.0);\n        //    mat3 ttt = mat3(mix(identity[0], u_ModelTransform[0], u_Regularity*0.01), mix(identity[1], u_ModelTransform[1], u_Regularity*0.01), mix(identity[2], u_ModelTransform[2], u_Regularity*0.01));\n        //    vec2 px = f3(pos/vRatio, split1, floor(u1), u_Power*0.01, ttt)*vRatio;\n        //    vec2 py = f3(pos/vRatio, split1, floor(u1)-vec2(1.0, 1.0), u_Power*0.01, ttt)*vRatio;\n        //    vec2 pz = f3(pos/vRatio, split1, floor(u1)+vec2(2.0, 0.0), u_Power*0.01, ttt)*vRatio;\n            vec4 outCol;\n\n            bool fixedBkg = floor(mod(fmode, 2.0))==0.0;\n            fmode = floor(fmode/2.0);\n            float tN = 16.0;\n            //float mul = floor(mod(fmode, 4.0)); fmode = floor(fmode/4.0);\n            float type1 = floor(mod(fmode, tN)); fmode = floor(fmode/tN);\n            float type2 = floor(mod(fmode, tN)); fmode = floor(fmode/tN);\n            float type3 = floor(mod(fmode, tN)); fmode = floor(fmode/tN);\n            float type = 0.0;\n\n        //    if (coverage<1.0) coverage = 1.0/coverage;\n            if (length(px-py) > length(py-pz)*coverage && coverage<100.0) {\n                type = 0.0; // do nothing\n            }\n            else if (length(px-py) > length(px-pz)) {\n                type = type1;\n            }\n            else if (length(py-pz) > length(py-px)) {\n                type = type2;\n            }\n            else {\n                type = type3;\n            }\n\n            if (type==0.0) {\n                outCol = __source__(fixedBkg ? outPos : pos);\n            }\n            else if (type==1.0) { //hor. gradient\n                vec4 a = __source__(vec2(-0.99*ratio, px.y));\n                vec4 b = __source__(vec2(0.99*ratio, px.y));\n                outCol = mix(a, b, fract((px.x+1.0)/2.0));\n            }\n            else if (type==2.0) { //vert. gradient\n                vec4 a = __source__(vec2(px.x, -0.99));\n                vec4 b = __source__(vec2(px.x, 0.99));\n                outCol = mix(a, b, fract((px.y+1.0)/2.0));\n            }\n            else if (type==3.0) { // rgb split\n                vec2 step = normalize(px-py)*intensity*0.2;\n                float r = __source__(pos-step).r;\n                float g = __source__(pos).g;\n                float b = __source__(pos+step).b;\n                outCol = vec4(r, g, b, col.a);\n            }\n            else if (type==4.0) { // greyscale\n                outCol = __source__(pos);\n                float g = pow((outCol.r + outCol.g + outCol.b)/3.0, intensity+1.0);\n                outCol = vec4(g, g, g, col.a);\n            }\n            else if (type==5.0) { // b&w pixelated\n                float s = 40.0*intensity;\n                outCol = __source__(floor(px*s)/s);\n                float g = floor((outCol.r + outCol.g + outCol.b)/3.0+0.5);\n                outCol = vec4(g, g, g, col.a);\n            }\n            else if (type==6.0) { // 8 color pixelated\n                float s = 40.0*intensity;\n                outCol = floor(__source__(floor(px*s)/s) + 0.5);\n            }\n            else if (type==7.0) { // geom distortion\n                vec2 vv = mix(fixedBkg ? outPos : pos, vec2(0.0, fract((px.y+1.0)/2.0)*2.0-1.0), fract(pos.x)*intensity);\n                outCol = __source__(vv);\n            }\n            else if (type==8.0) {// geom distortion\n                outCol = __source__(mix(fixedBkg ? outPos : pos, vec2(px.x, 0.0), fract(px.y)*intensity));\n            }\n            else if (type==9.0) { // rgb split\n                float r = __source__(mix(pos, px, intensity-0.5)).r;\n                float g = __source__(py).g;\n                float b = __source__(pz).b;\n                outCol = vec4(r, g, b, col.a);\n            }            \n            else if (type==10.0) { // hue gradient hor.\n                vec4 a = rgbToHsl(__source__(vec2(-0.5*ratio, px.y)));\n                vec4 b = rgbToHsl(__source__(vec2(0.5*ratio, px.y)));\n                float l = abs(a.z-0.5)<abs(b.z-0.5) ? a.z : b.z;\n        //        vec4 hsl = vec4(mix(a.x*(1.0+intensity), b.x*(1.0+intensity), fract((px.x+1.0)/2.0)), max(a.y, b.y), l, max(a.a, b.a));\n        //        vec4 hsl = vec4(mix(a.x, b.x, fract((px.x+1.0)/2.0)), 1.0, 0.5, max(a.a, b.a));\n                float km = (1.0+intensity)/2.0;\n                vec4 hsl = vec4(mix(mix(0.0, a.x, km), mix(360.0, b.x, km), fract((px.x+1.0)/2.0)), 1.0, l, max(a.a, b.a));\n                outCol = hslToRgb(hsl);\n            }\n            else if (type==11.0) { // hue gradient vert.\n                vec4 a = rgbToHsl(__source__(vec2(px.x, -0.5)));\n                vec4 b = rgbToHsl(__source__(vec2(px.x, 0.5)));\n                float l = abs(a.z-0.5)<abs(b.z-0.5) ? a.z : b.z;\n        //        vec4 hsl = vec4(mix(a.x*(1.0+intensity), b.x*(1.0+intensity), fract((px.y+1.0)/2.0)), max(a.y, b.y), l, max(a.a, b.a));\n                float km = (1.0+intensity)/2.0;\n                vec4 hsl = vec4(mix(mix(0.0, a.x, km), mix(360.0, b.x, km), fract((px.y+1.0)/2.0)), 1.0, l, max(a.a, b.a));\n        //        vec4 hsl = vec4(mix(a.x*(1.0+intensity), b.x*(1.0+intensity), fract((px.y+1.0)/2.0)), 1.0, 0.5, max(a.a, b.a));\n                outCol = hslToRgb(hsl);\n            }\n            else if (type==12.0) { // greyscale gradient hor.\n                vec4 a = rgbToHsl(__source__(vec2(-0.5*ratio, px.y)));\n                vec4 b = rgbToHsl(__source__(vec2(0.5*ratio, px.y)));\n                float km = (1.0+intensity)/2.0;\n                vec4 hsl = vec4(0.0, 0.0, mix(mix(0.0, a.z, km), mix(1.0, b.z, km), fract((px.x+1.0)/2.0)), max(a.a, b.a));\n                outCol = hslToRgb(hsl);\n            }\n            else if (type==13.0) { // b&w banded\n                float s = 40.0*intensity;\n                outCol = __source__(px);\n                float g = floor((outCol.r + outCol.g + outCol.b)/3.0 + (fract(px.x*40.0)-0.5)*intensity + 0.5);\n                outCol = vec4(g, g, g, col.a);\n            }\n            else {\n                outCol = __source__(pos);\n            }\n\n            return outCol;           \n\n\n        }";
    }

    public ProxyEffect getProInfo() {
        // Pairs this maker with the Pro tier through the helper on each call; nothing is cached
        // here.
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
