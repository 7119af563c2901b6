/*
 * Circuit-board pattern maker in which each grid cell links to some of its eight neighbours with
 * straight traces, with separate shapes at dead ends and at right-angle corners. The constructor
 * passes the seven inputs from parameters() together with 4. createEffect registers circuit and
 * returns it as a single code effect. getExtraInputs adds the hash4 helper, which the circuit
 * shader calls to decide which links exist. toProProduct gives a Pro-tier proxy through
 * EffectMakerDefaults.withAvailability.
 */
package app.pattern;

import app.compose.ColumnLayout;
import app.effect.ShaderInputs;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.EffectMakerDefaults;
import expr.Environment2;
import expr.EffectParameters;
import expr.FilterConfig;
import billing.Availability;

import java.util.List;

public final class CircuitPattern extends ShaderInputs implements EffectMaker {
    public static final CircuitPattern INSTANCE = new CircuitPattern();

    public CircuitPattern() {
        super(UiUtilsKt.listOfNonNull(parameters()), 4);
    }

    private static FilterConfig[] parameters() {
        Double half = 0.5d;
        // Regularity and thickness both default to 0.5, thickness is limited to 0 through 5, and
        // roundedness defaults to 0.8.
        return new FilterConfig[]{EffectParameters.color1, EffectParameters.color2, EffectParameters.randomSeedParam, EffectParameters.regularityParam.withValueOf(half), ColumnLayout.withLimits(0.0d, 5.0d, EffectParameters.thicknessParam.withValueOf(half)), EffectParameters.roundednessParam.withValueOf(Double.valueOf(0.8d)), EffectParameters.viewTransform.withUniformScale(Double.valueOf(0.1d))};
    }

    @Override
    public final Effect createEffect(EditSession session) {
        session.defineValue(this, "circuit");
        return session.createCodeEffect("(circuit)");
    }

    @Override
    public final String getName2() {
        return EffectMakerDefaults.getName2(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @Override
    public final void applyEffect(Effect effect, EditSession editSession) {
        EffectMakerDefaults.applyEffect(effect, editSession);
    }

    @Override
    public final List getExtraInputs() {
        // Taking the componentwise min and max of the two ids, and testing both ids against ida,
        // makes hash4(a, b) equal hash4(b, a). Two neighbouring cells therefore agree on whether
        // the link between them exists, and their half-traces meet. regularity blends an irregular
        // hash (at 0) with a seed-weighted dot product (at 1).
        return UiUtilsKt.singletonListOf("float hash4(vec2 id, vec2 id2, float regularity, vec4 vecSeed) {\n    vec2 ida = min(id, id2);\n    vec2 idb = max(id, id2);\n\tfloat a = fract(dot(ida+23.23, idb.yx*10.2232) + ((ida==id || ida==id2) ? 123.32 : -123.55));\n    float b = fract(a + ida.x*232.23 - idb.y*777.77);\n    float irreg = fract(a*5.22 + b + a*b*23.77 + 99.9);\n    float reg = fract(dot(vec4(ida, idb), vecSeed));//ida.x*vec+ida.y*0.2 + idb.x*0.3+idb.y*0.5);\n    return mix(irreg, reg, regularity);\n}");
    }

    @Override
    public final String getShaderSource(Environment2 environment2) {
        // For each of the 3 by 3 cells around uv, a neighbour direction is active when its hash
        // falls below density*(1 - diagonals*(|x|+|y|)). Each active direction adds a segment from
        // the cell center halfway toward that neighbour. Example: with diagonals 0.25, straight
        // links keep 0.75 of density and diagonal links half of it. first and second end up as the
        // first two active directions. Two perpendicular links replace d with an sdDisk term
        // centred at c when u lies past c on both axes. Example: thickness 0.5 gives thick 0.075,
        // with a 0.005 soft edge.
        return "vec4 circuit(vec2 pos, vec2 outPos, mat3 modelTransform, vec4 color1, vec4 color2, float randomSeed, float regularity, float thickness, float roundness) {\n    vec2 uv = pos;\n\n    vec4 vecSeed = vec4(rand2relSeeded(vec2(0.0, 0.0), randomSeed-8.0), rand2relSeeded(vec2(0.5212, 10.0), randomSeed-8.0));\n    vec2 rnd = rand2relSeeded(vec2(1.0, 2.0), (randomSeed-8.0)*0.3);\n    float density = 0.55 + rnd.x*0.6;\n    float diagonals = (1.0-pow(rnd.y+0.5, 10.0))*0.5;\n\n    float D = 1e9;\n    for(float Y=-1.0; Y<=1.0; ++Y) {\n        for(float X=-1.0; X<=1.0; ++X) {\n\n            vec2 id = floor(uv)+vec2(X, Y);\n    \t\tvec2 u = uv-id-0.5;\n            float d = 1e9;\n            int count = 0;\n            vec2 first, second;\n            for(float y=-1.0; y<=1.0; ++y) {\n                for(float x=-1.0; x<=1.0; ++x) {\n                    if (x!=0.0 || y!=0.0) {\n                        //bool on = hash41(id, id+vec2(x, y)) < 0.65-0.24*(abs(x)+abs(y));\n                        //bool on = hash4(id, id+vec2(x, y), u_Regularity*0.01, vecSeed) < 0.65-0.32*(abs(x)+abs(y));\n                        bool on = hash4(id, id+vec2(x, y), regularity, vecSeed) < density*(1.0-diagonals*(abs(x)+abs(y)));\n                        //bool on = hash4(id, id+vec2(x, y)) < 0.4-0.24*(abs(x));\n                        //bool on = hash4(id, id+vec2(x, y)) < 0.5;\n                        if (count==0) first = vec2(x, y);\n                        else if (count==1) second = vec2(x, y);\n                        if (on) {\n                            ++count;\n                            d = min(d, sdSegment(u, vec2(0.0), 0.5*vec2(x, y)));\n                        }\n                    }\n                }\n            }\n            if (count==1) {\n                float l = length(u);\n                float cr = rnd.x+0.25>regularity ? 0.25*roundness*ceil(hash21(id)*2.0)/2.0 : 0.25*roundness;\n                if (l<cr) d = abs(sdDisk(u, cr));\n                else d = min(d, abs(sdDisk(u, cr)));\n            }\n            else if (count==2 && dot(first, second)==0.0) {\n                float cr = 0.5*roundness;\n                vec2 c = cr*(first+second);\n                //if (abs(u.x)<cr && abs(u.y)<cr) {\n                //if (dot(u, first)<cr && dot(u, second)<cr) {\n                if (dot(u-c, -first)>=0.0 && dot(u-c, -second)>=0.0) {\n                    float radius = sdSegment(c, vec2(0.0, 0.0), first);\n                    d = abs(sdDisk(u-c, radius));\n                }\n            }\n\n            D = min(D, d);\n        }\n    }\n\n   \t//g = smoothstep(0.05, 0.045, d);\n   \tfloat thick = 0.15*thickness;\n   \tfloat k = smoothstep(thick, thick-0.005, D);\n\n    return mix(color1, color2, k);\n}\n";
    }

    /**
     * This instance reports Free, while the returned proxy carries Availability.Pro.
     */
    public final ProxyEffect toProProduct() {
        return EffectMakerDefaults.withAvailability(this, Availability.Pro);
    }
}
