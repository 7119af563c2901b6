/*
 * Builds the cross-stitch pattern effect, a grid in which isHor2 classes each integer cell of uv
 * as horizontal or not, and crissCross then draws the cell with ribbon, border and shadow colours.
 * createEffect registers the effect name and offers three preset expressions. The constructor
 * declares the editable inputs, and their names match the arguments of the crossStitch GLSL
 * function returned by getShaderSource. getExtraInputs supplies some of the GLSL helpers that
 * crossStitch calls: isHor2, getThick and shade. The two mode integers pack eleven base-4 digits
 * that decide which cells are horizontal.
 */
package app.pattern;

import app.compose.ColumnLayout;
import app.effect.ShaderInputs;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.Variant;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.Color2;
import expr.EffectParameters;
import expr.Environment2;
import java.util.List;

public final class CrossStitch extends ShaderInputs implements EffectMaker {
    public static final CrossStitch INSTANCE = new CrossStitch();

    @Override
    public Effect createEffect(EditSession model) {
        n6.b_2.B(model, "model");
        // The name registered here also heads every preset expression below, as in (cross-stitch
        // :mode1 15 …).
        model.defineValue(this, "cross-stitch");
        Variant[] varArr = new Variant[3];
        // The default preset is the bare expression, so every input keeps its constructor default,
        // including mode 0, the plain checkerboard described at getShaderSource.
        varArr[0] = new Variant("0", "(cross-stitch)", false, true, false, false, 52);
        // Here mode1 is 15 and mode2 stays 0. In base 4, 15 is the digits 3, 3 followed by zeros,
        // so pa = pb = 1/4 and every other factor keeps its digit-0 value (pe 2, pg 1, pk 1). The
        // right side of isHor2 is then 0, and a cell is horizontal when floor(x/4)+floor(y/4) is
        // even: a checkerboard of 4x4 blocks.
        varArr[1] = new Variant("checkers", "(cross-stitch :vColor (rgba 0.20158291 0.36152273 0.48223218 1.0) :hColor (rgba 1.0 0.44414106 0.58056825 1.0) :mode1 15 :vBorderColor (rgba 0.67749083 0.8085213 0.9427177 1.0) :hBorderColor (rgba 0.96564275 0.7924662 0.7904409 1.0))", false, false, true, false, 44);
        // Here mode1 3500 gives the low digits 0,3,2,2,1,3 and mode2 350 gives the high digits
        // 2,3,1,1,1. That makes pg 3, ph 4, pi = pj = 1/9 and pk 2, so unlike the two presets
        // above, the right side of isHor2 is no longer always 0.
        varArr[2] = new Variant("alien", "(cross-stitch :viewTransform (mat3-scale-uniform 0.1) :mode1 3500 :mode2 350 :hColor (rgba 0.6686757 0.37249905 0.7384544 1.0) :hBorderColor (rgba 0.5079864 0.11063986 0.5742739 1.0) :vColor (rgba 0.33311826 0.80043375 0.1423773 1.0) :vBorderColor (rgba 0.053190175 0.41129947 0.08822104 1.0) :thickness 0.7396882981520426 :variability 0.5858287165715144 :randomSeed 15.877169095552883)", false, false, false, false, 60);
        return model.buildExpressionFromList(h6.a_2.F0(varArr));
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
        // Effect application goes to the shared helper, the same call each pattern maker in this
        // package makes.
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    public CrossStitch() {
        // mode1 spans 0..4095 = 4^6 and mode2 spans 0..1023 = 4^5, so together they cover exactly
        // the eleven base-4 digits the shader decodes. A mode1 above 4095 would spill into the
        // digits mode2 sets. The shadow colour defaults to black at 0.30 alpha. A variability of 0
        // makes getThick return thickness unchanged. The thickness of 0.6 is halved in the shader
        // to 0.3.
        super(
                ColumnLayout.ranged(0.0, 4095.0, EffectParameters.modeParam.withName("mode1")).withValueOf((int) 0),
                ColumnLayout.ranged(0.0, 1023.0, EffectParameters.modeParam.withName("mode2")).withValueOf((int) 0),
                EffectParameters.color1Param.withName("hColor").withSeed("horizontal").withValueOf(DefaultShape.ribbonColor).withAddedTags("color"),
                EffectParameters.color1Param.withName("hBorderColor").withSeed("horizontal border").withSeed("hor. border").withValueOf(DefaultShape.ribbonBorderColor).withReplacedTags("color", "extra"),
                EffectParameters.color2Param.withName("vColor").withSeed("vertical").withValueOf(DefaultShape.crossRibbonColor).withAddedTags("color"),
                EffectParameters.color2Param.withName("vBorderColor").withSeed("vertical border").withSeed("ver. border").withValueOf(DefaultShape.ribbonBorderColor).withReplacedTags("color", "extra"),

                EffectParameters.colorBackgroundParam.withReplacedTags("color", "extra"),
                EffectParameters.colorShadowParam.withValueOf(new Color2(0.0f, 0.0f, 0.0f, 0.30f)).withReplacedTags("color", "extra"),
                EffectParameters.shadowsParam.withValueOf(0.35),
                EffectParameters.randomSeedParam.withReplacedTags("random", "extra"),
                EffectParameters.variabilityUnitParam.withValueOf(0.0).withReplacedTags("random", "extra"),
                EffectParameters.thicknessParam.withValueOf(0.6),
                EffectParameters.viewTransformParam.withUniformScale(0.15)

        );
    }



    /**
     * isHor decodes mode itself by dividing cell ids. isHor2 instead takes the eleven factors that
     * crossStitch decodes once per pixel, with pa..pd, pi and pj already turned into reciprocals
     * so it multiplies. The five isHor2 calls per pixel therefore share a single decode.
     */
    @Override
    public List getExtraInputs() {
        // getThick returns thickness unchanged when var is 0. Otherwise it uses a random value
        // seeded only by the coordinate to blend from thickness*(1-var) toward thickness moved var
        // of the way to 0.5. For example, thickness 0.3 with var 0.5 spans 0.15 to 0.4. Because it
        // is called with id.x or id.y, all cells sharing an x (or y) get the same width. shade
        // reverses its smoothstep edges: it gives 1 at dist ≤ 0.35*shadow and fades to 0 at dist ≥
        // shadow, so shadows 0.35 fades between 0.1225 and 0.35.
        String[] elements = {"            bool isHor(vec2 id, float mode) {\n" +
                "                int m = int(mode);\n" +
                "                float a = float(m%4+1);\n" +
                "                m/=4; float b =float(m%4+1); \n" +
                "                m/=4; float c =float(m%4+1);\n" +
                "                m/=4; float d =float(m%4+1); //256\n" +
                "                m/=4; float e =float(m%4+2);\n" +
                "                m/=4; float f =float(m%4+1);\n" +
                "                m/=4; float g =float(m%4+1);\n" +
                "                m/=4; float h =float(m%4+1); // 65536\n" +
                "                m/=4; float i =float(m%4+2)*3.;\n" +
                "                m/=4; float j =float(m%4+2)*3.;\n" +
                "                m/=4; float k =float(m%4+1);\n" +
                "                \n" +
                "                return mod(floor(id.x/a)+floor(id.y/b), e+mod(id.y, g)) == mod(floor(id.x/i)+floor(id.y/j), k)*mod(floor(id.x/c)+floor(id.y/d), f+mod(id.x, h));\n" +
                "////                float kx = mod(mode, 2.0) + 1.0;\n" +
                "////                mode /= 2.0; float ky = mod(mode, 2.0) + 1.0;\n" +
                "////                mode /= 2.0; float a = mod(mode, 4.0) ;\n" +
                "////                mode /= 4.0; float b = mod(mode, 4.0) ;\n" +
                "////                \n" +
                "////                return mod(kx*id.x + ky*id.y, 2.+mod(mod(a*id.y, 5.) + mod(b*id.x, 5.), 2.)) == 0.0;\n" +
                "//                float rem = mod(mode, 2.0);\n" +
                "//                mode /= 2.;\n" +
                "//                bool r = false;\n" +
                "//                if (mode==0.) r = mod(id.x+id.y, 2.) == 0.0;\n" +
                "//                else if (mode==1.) r = mod(id.x+id.y, 3.) == 0.0;\n" +
                "//                else if (mode==2.) r = mod(id.x+id.y, 4.) == 0.0;\n" +
                "//                else if (mode==3.) r = mod(id.x+id.y, 5.) == 0.0;\n" +
                "//                else if (mode==4.) r = mod(id.x*2.+id.y, 2.) == 0.0;\n" +
                "//                else if (mode==5.) r = mod(id.x+id.y*2., 2.) == 0.0;\n" +
                "//                else if (mode==6.) r = mod(id.x*2.+id.y, 3.) == 0.0;\n" +
                "//                else if (mode==7.) r = mod(id.x+id.y*2., 3.) == 0.0;\n" +
                "//                else if (mode==8.) r = mod(id.x*2.+id.y, 4.) == 0.0;\n" +
                "//                else if (mode==9.) r = mod(id.x+id.y*2., 4.) == 0.0;\n" +
                "//                else if (mode==10.) r = mod(id.x*2.+id.y, 5.) == 0.0;\n" +
                "//                else if (mode==11.) r = mod(id.x+id.y*2., 5.) == 0.0;\n" +
                "//                else if (mode==12.) r = mod(id.x+id.y, 2.+mod(id.y, 2.)) == 0.0;\n" +
                "//                else if (mode==13.) r = mod(id.x+id.y, 2.+mod(id.x, 2.)) == 0.0;\n" +
                "//                else if (mode==14.) r = mod(id.x+id.y, 2.+mod(id.y, 3.)) == 0.0;\n" +
                "//                else if (mode==15.) r = mod(id.x+id.y, 2.+mod(id.x, 3.)) == 0.0;\n" +
                "//                \n" +
                "//                return rem==0.0 ? r : !r;                \n" +
                "            }", "bool isHor2(vec2 id, float a, float b, float c, float d, float e, float f, float g, float h, float i, float j, float k) {                \n" +
                "    return mod(floor(id.x*a)+floor(id.y*b), e+mod(id.y, g)) == mod(floor(id.x*i)+floor(id.y*j), k)*mod(floor(id.x*c)+floor(id.y*d), f+mod(id.x, h));\n" +
                "}", "float shade(float shadow, float dist) {\n" +
                "    return smoothstep(shadow, shadow*0.35, dist);\n" +
                "}            ", "float getThick(float x, float thickness, float var, float seed) {\n" +
                "    if (var==0.0) return thickness;\n" +
                "    vec2 k = rand2relSeeded(vec2(x, x), seed) +.5;\n" +
                "    return mix(thickness*(1.-var), mix(thickness, 0.5, var), k.x);\n" +
                "}            "};

        return h6.a_2.F0(elements);
    }

    /**
     * mo = mode1 + mode2*4096 is split into eleven base-4 digits, lowest first. Digits for pa..pd
     * become 1/(d+1) and pe becomes d+2. pi and pj become 1/((d+2)*3), matching isHor. With
     * mode 0, pe is 2 and pk is 1, so the right side is 0 and a cell tests horizontal exactly when
     * x+y is even: a plain checkerboard.
     */
    @Override
    public String getShaderSource(Environment2 environment) {
        // thickness is halved because u runs from -0.5 to 0.5 around the cell centre. The top and
        // bottom tests pass the neighbour's row thickness only when that neighbour tests
        // horizontal. The left and right tests pass its column thickness only when it does not. In
        // every other case they pass -1.0. cc.x equal to 1 selects hColor and 0 selects vColor.
        // Beyond 80% of that thickness (abs(cc.z)) the border colour is merged in. Any ribbon
        // pixel also gets the shadow colour merged with alpha scaled by shade(shadows, cc.y). Any
        // other cc.x keeps colorBkg.
        return "vec4 crossStitch(vec2 uv, vec2 outPos, int mode1, int mode2, vec4 hColor, vec4 vColor, vec4 hBorderColor, vec4 vBorderColor, vec4 colorShadow, vec4 colorBkg, float randomSeed, float variability, float thickness, float shadows) {\n" +
                "    thickness *= 0.5;\n" +
                "    \n" +
                "    vec2 id = floor(uv);\n" +
                "    float mo = float(mode1) + float(mode2)*4096.;\n" +
                "                int m = int(mo);\n" +
                "                float pa = 1./float(m%4+1);\n" +
                "                m/=4; float pb =1./float(m%4+1); \n" +
                "                m/=4; float pc =1./float(m%4+1);\n" +
                "                m/=4; float pd =1./float(m%4+1); //256\n" +
                "                m/=4; float pe =float(m%4+2);\n" +
                "                m/=4; float pf =float(m%4+1);\n" +
                "                m/=4; float pg =float(m%4+1);\n" +
                "                m/=4; float ph =float(m%4+1); // 65536\n" +
                "                m/=4; float pi =1./(float(m%4+2)*3.);\n" +
                "                m/=4; float pj =1./(float(m%4+2)*3.);\n" +
                "                m/=4; float pk =float(m%4+1);\n" +
                "\n" +
                "    float thickVar = variability;\n" +
                "    float thicknessX = getThick(id.x, thickness, thickVar, randomSeed);\n" +
                "    float thicknessY = getThick(id.y, thickness, thickVar, randomSeed);\n" +
                "    float shadow = 0.5;\n" +
                "\n" +
                "    vec2 u = fract(uv) - .5;\n" +
                "    vec2 unit = vec2(1.0, 0.0);\n" +
                "\n" +
                "//    float top = (isHor(id+unit.yx, mo)) ? getThick(id.y+1.0, thickness, thickVar, randomSeed) : -1.0;\n" +
                "//    float bottom = (isHor(id-unit.yx, mo)) ? getThick(id.y-1.0, thickness, thickVar, randomSeed) : -1.0;\n" +
                "//    float right = (!isHor(id+unit, mo)) ? getThick(id.x+1.0, thickness, thickVar, randomSeed) : -1.0;\n" +
                "//    float left = (!isHor(id-unit, mo)) ? getThick(id.x-1.0, thickness, thickVar, randomSeed) : -1.0;\n" +
                "//\n" +
                "//    vec3 cc = crissCross(u, thicknessX, thicknessY, isHor(id, mo), top, right, bottom, left);\n" +
                "    float top = (isHor2(id+unit.yx, pa, pb, pc, pd, pe, pf, pg, ph, pi, pj, pk)) ? getThick(id.y+1.0, thickness, thickVar, randomSeed) : -1.0;\n" +
                "    float bottom = (isHor2(id-unit.yx, pa, pb, pc, pd, pe, pf, pg, ph, pi, pj, pk)) ? getThick(id.y-1.0, thickness, thickVar, randomSeed) : -1.0;\n" +
                "    float right = (!isHor2(id+unit, pa, pb, pc, pd, pe, pf, pg, ph, pi, pj, pk)) ? getThick(id.x+1.0, thickness, thickVar, randomSeed) : -1.0;\n" +
                "    float left = (!isHor2(id-unit, pa, pb, pc, pd, pe, pf, pg, ph, pi, pj, pk)) ? getThick(id.x-1.0, thickness, thickVar, randomSeed) : -1.0;\n" +
                "\n" +
                "    vec3 cc = crissCross(u, thicknessX, thicknessY, isHor2(id, pa, pb, pc, pd, pe, pf, pg, ph, pi, pj, pk), top, right, bottom, left);\n" +
                "\n" +
                "    vec4 col = colorBkg;\n" +
                "\n" +
                "    if (cc.x==1.0) { // vertical ribbon\n" +
                "        col = hColor;\n" +
                "        if (abs(cc.z)>thicknessX*.8) col = mergeColor(hColor, hBorderColor);\n" +
                "    }\n" +
                "    else if (cc.x==0.0) { // horizontal ribbon\n" +
                "        col = vColor;\n" +
                "        if (abs(cc.z)>thicknessY*.8) col = mergeColor(vColor, vBorderColor);\n" +
                "    }\n" +
                "    if (cc.x!=-1.0) {\n" +
                "        col = mergeColor(col, vec4(colorShadow.rgb, colorShadow.a * shade(shadows, cc.y)));\n" +
                "    }\n" +
                "\n" +
                "    return col;\n" +
                "}";
    }
}
