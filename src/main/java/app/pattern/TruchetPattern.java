/*
 * Paints a multi-level Truchet tile pattern in two colours with a GLSL shader. The constructor
 * declares the parameters, and createEffect registers this maker as "truchet" and returns a code
 * effect calling it. getExtraInputs supplies the GLSL helper functions, and getShaderSource
 * supplies the main truchet function. onPrepare turns the integer "mode" into the "types" uniform,
 * the list of tile types the shader picks from by hashing each block.
 */
package app.pattern;

import app.compose.ColumnLayout;
import app.effect.ShaderBuilder;
import app.effect.ShaderInputs;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import billing.Availability;
import app.render.IntArrayUniform;
import expr.EffectParameters;
import expr.Environment2;
import expr.EvalException;
import java.util.ArrayList;
import java.util.List;

public final class TruchetPattern extends ShaderInputs implements EffectMaker {

    public static final TruchetPattern INSTANCE = new TruchetPattern();

    public TruchetPattern() {
        // levels is a count with bounds 0.0 and 5.0 and a default of 1; the shader uses it as the
        // largest exponent of the 2^level block size. The view transform gets a uniform scale of
        // 0.1.
        super(
                ColumnLayout.range(0.0, 5.0,
                        EffectParameters.countParam.named("levels").withDefault(Integer.valueOf(1))),
                EffectParameters.color1, EffectParameters.color2,
                EffectParameters.modeParam,
                EffectParameters.regularityParam,
                EffectParameters.balanceSymmetricParam.named("distribution"),
                EffectParameters.viewTransformParam.withUniformScale(Double.valueOf(0.1D)));
    }

    @Override
    public Effect createEffect(EffectModel model) {
        n6.b_2.B(model, "model");
        // The expression string below calls the name registered here, so the two must match.
        model.defineValue(this, "truchet");
        return model.createCodeEffect("(truchet)");
    }

    @Override
    public String getName2() {
        return app.ui2.ComposeHelpersKt.getClassName(this);
    }


    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }


    @Override
    public void applyEffect(Effect $this$applyEffect, EffectModel model) {
        app.ui2.ComposeHelpersKt.handleEffect($this$applyEffect, model);
    }


    @Override
    public int getMaxTextureSize() {
        return 512 / 2;
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    /**
     * getLevel works from the coarsest block size 2^levels downward. The block holding the cell
     * keeps that level when its hashmore mod 100 exceeds d; otherwise d is divided by k =
     * (100/distribution)^(1/levels) and the block halves. For example, levels 2 and distribution
     * 25 give k = 2, so the thresholds are 25 and then 12.5, and 0 is returned when both fail.
     * Negative coordinates subtract div-1 before dividing, so blocks round toward minus infinity.
     * minWing tries levels from the cell's own level up to wing and returns the lowest whose
     * block-corner disc of radius 1/3 contains pos.
     */
    @Override
    public List getExtraInputs() {
        // truchetTile draws type 1 as bands around corners (0,1) and (1,0), and type 2 as the area
        // outside radius-1/3 discs at all four corners. Type 3 is radius-1/6 discs at the edge
        // midpoints, and any other type is bands around (0,0) and (1,1). hash is the Cantor
        // pairing, for example hash(1,2) = 3*4/2+1 = 7. hashmore gives a sin-based pseudo-random
        // value, but with non-zero regularity, cells whose hash mod 100 is below regularity*100
        // get (i+j)*50 instead. getType indexes types with hashmore mod types_size.
        return h6.a_2.F0(new String[]{"bool inThirds(float d) {    \n    return d>=THIRD && d<=TWO_THIRDS;\n}", "bool inThirdCircle(float cx, float cy, vec2 u) {\n \treturn length(vec2(cx, cy)-u)<=0.16666666 ;\n} ", "bool in2ThirdCircle(float cx, float cy, vec2 u) {\n \treturn length(vec2(cx, cy)-u)<=0.33333333 ;\n}", "bool truchetTile(vec2 u, int type) {\n    if (type==1) return inThirds(length(vec2(0.0, 1.0) - u)) || inThirds(length(vec2(1.0, 0.0) - u));\n   \t//else if (type==2) return inThirds(u.x) || inThirds(u.y);\n   \telse if (type==2) return !in2ThirdCircle(0.0, 0.0, u) && !in2ThirdCircle(1.0, 0.0, u) && !in2ThirdCircle(0.0, 1.0, u) && !in2ThirdCircle(1.0, 1.0, u);\n    else if (type==3) return inThirdCircle(0.0, 0.5, u) || inThirdCircle(1.0, 0.5, u) || inThirdCircle(0.5, 0.0, u) || inThirdCircle(0.5, 1.0, u);\n    else return inThirds(length(u)) || inThirds(length(vec2(1.0, 1.0) - u));\n}", "int hash(int a, int b) {\n    return (a + b) * (a + b + 1) / 2 + a;\n}", "int hashmore(int i, int j, float regularity) {\n    float x = float(i);\n    float y = float(j);\n    int h = int(fract(sin(x*12.9898+y*78.233) * (x/(mod(y, 1000.0)+1.0)+458.5453))*1000.0);\n    if (regularity==0.0) return h;\n    return (mod(float(hash(i,j)), 100.0)>=regularity*100.0) ? h : (i+j)*50;\n}   ", "int getType(int i, int j, int[16] types, int types_size, float regularity) {\n    return int(types[int(mod(float(hashmore(i, j, regularity)), float(types_size)))]);\n}", "int getLevel(int i, int j, float distribution, float regularity, int levels) {\n    float d = distribution;\n    float k = pow(100.0/d, 1.0/float(levels));\n    float div = pow(2.0, float(levels));\n    while (levels>=1) {\n        vec2 F = vec2(float(i-(i<0?int(div)-1:0)), float(j-(j<0?int(div)-1:0)))/div;\n        int I = int(F.x);\n        int J = int(F.y);\n\t    if (mod(float(hashmore(I+11, J+14, regularity)), 100.0) > d) return levels;\n        d /= k;\n        div /= 2.0;\n        --levels;\n    }\n    return 0;\n} ", "bool inWing(vec2 pos, vec2 center, float ox, float oy, float r2) {\n    vec2 delta = pos - vec2(center.x+ox, center.y+oy);\n    return dot(delta, delta) < r2;\n}    ", "int minWing(int wing, vec2 pos, int i, int j, float distribution, float regularity, int levels) {\n    int mLevel = getLevel(i, j, distribution, regularity, levels);\n    int W = wing;\n    //for(int level = wing-1; level>=mLevel; --level) {\n    for(int level = mLevel; level<W; ++level) {\n        float len = 1.0;\n        float halflen = len/2.0;\n        float exp = pow(2.0, float(level));\n        vec2 center = vec2(floor(float(i)/exp) + halflen, floor(float(j)/exp) + halflen);\n        float radius = len/3.0;\n\t\tvec2 ppos = pos / exp; //float(1<<level);\n\n        if (max(abs(ppos.x-center.x), abs(ppos.y-center.y)) <= halflen+radius) {\n\n            //float radius2 = radius*radius;\n            vec2 rel = ppos-center;\n            vec2 wingc = sign(rel)*halflen;\n            if (wingc.x!=0.0 && wingc.y!=0.0) {\n                vec2 delta = rel-wingc;\n                //wing = dot(delta, delta) < radius2 ? level :wing;\n                if (length(delta) < radius) return level;\n            }\n            /*wing = (inWing(ppos, center, -halflen, -halflen, radius2)\n                || inWing(ppos, center, -halflen, halflen, radius2)\n                || inWing(ppos, center, halflen, -halflen, radius2)\n                || inWing(ppos, center, halflen, halflen, radius2) ) ? level : wing;*/\n\n            /*wing = ((length(ppos - (center+vec2(-halflen, -halflen))) < radius)\n    || (length(ppos - (center+vec2(-halflen, halflen))) < radius)\n    || (length(ppos - (center+vec2(halflen, -halflen))) < radius)\n    || (length(ppos - (center+vec2(halflen, halflen))) < radius) ) ? level : wing;*/\n            /*\n            if (length(ppos - (center+vec2(-halflen, -halflen))) < radius) return level;\n            else if (length(ppos - (center+vec2(-halflen, halflen))) < radius) return level;\n            else if (length(ppos - (center+vec2(halflen, -halflen))) < radius) return level;\n            else if (length(ppos - (center+vec2(halflen, halflen))) < radius) return level;*/\n       \t}\n    }\n\n    return wing;\n}"});

    }

    @Override
    public String getShaderSource(Environment2 engine) {
        // (i,j) is the floored cell, level comes from getLevel, and (I,J) is the enclosing block
        // of side 2^level, rounded down for negatives: level 2 and i = -3 give I = (-3-3)/4 = -1.
        // That block's tile type is drawn at the fractional position inside it, and odd levels
        // invert k. Outside the central square of half-width 1/3, cells within 2^(level-1) are
        // scanned with minWing. If a lower-level wing covers the point, its parity sets k instead,
        // and k mixes color1 toward color2.
        return "vec4 truchet(vec2 pos, vec2 outPos, vec4 color1, vec4 color2, float distribution, float regularity, int[16] types, int types_size, int levels) {\n\n    vec2 ipos = floor(pos);\n    int i = int(ipos.x);\n    int j = int(ipos.y);\n\n    int level = getLevel(i, j, distribution, regularity, levels);\n    int exp = int(pow(2.0, float(level)));\n    int I = (i-(i<0?exp-1:0))/exp;\n    int J = (j-(j<0?exp-1:0))/exp;\n    int type = getType(I, J, types, types_size, regularity);\n    float scaling = pow(2.0, float(level)); //float(1 << level);\n    bool negative = (level - (level/2)*2 == 1); //level%2==1;\n\n    vec2 scPos = pos/scaling;\n    vec2 relPos = fract(scPos);\n\n    float k = truchetTile(relPos, type) ? 1.0 : 0.0;\n    if (negative) k = 1.0-k;\n\n    // test wing\n    int wing = level;\n    if (level>=1 && max(abs(relPos.x-0.5), abs(relPos.y-0.5)) > 0.333333) {\n        int N = int(pow(2.0, float(level-1))); //(1 << (level-1));\n        for(int jj=j-N; jj<=j+N; ++jj) {\n            for(int ii=i-N; ii<=i+N; ++ii) {\n                wing = minWing(wing, pos, ii, jj, distribution, regularity, levels);\n            }\n        }\n        if (wing<level) {\n            k = (wing - (wing/2)*2)==0 ? 0.0 : 1.0; //k = wing%2==0 ? 0.0 : 1.0;\n        }\n\n    }\n\n    return mix(color1, color2, k);\n}\n";
    }


    @Override
    public void onPrepare(ShaderBuilder builder, Environment2 engine) throws EvalException {

        ArrayList<Integer> types = new ArrayList<>();
        // A missing mode reads as 0, which sets no bits and leaves types empty.
        int mode = engine.getInt("mode", 0);

        // every set bit of mode enables the tile type numbered by its (1-based) bit position
        for (int type = 1; mode != 0; mode /= 2, type++) {
            // Example: mode 5 (binary 101) adds type 1, skips 2 and adds 3, giving [1, 3]. A
            // negative mode adds nothing, because Java's % then yields 0 or -1, never 1.
            if ((mode % 2) == 1) {
                types.add(type);
            }
        }

        int size = types.size();
        int[] typeArray = new int[size];
        for (int i = 0; i < size; i++) {
            typeArray[i] = types.get(i).intValue();
        }

        // The name and the 16-slot length match the shader's int[16] types parameter, which
        // getType indexes modulo types_size.
        builder.putUniform("types", new IntArrayUniform("types", typeArray, 16, Boolean.TRUE));
    }


    @Override
    public boolean isParameterName(String name) {
        n6.b_2.B(name, "name");
        // On top of the superclass's names, "mode" is checked here; onPrepare reads that value
        // through engine.getInt.
        return n6.b_2.u(name, "mode") || super.isParameterName(name);
    }

    public final ProxyEffect buildPlusItem() {
        // Wraps the same maker with Availability.Plus, while getPriceTier on the maker itself
        // returns Free.
        return app.ui2.ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }
}
