/*
 * Draws a hexagon-tiled pattern of seeded rosettes by counting how many circles cover each pixel
 * and turning that count into a blend of two colors. The constructor declares the user parameters.
 * getExtraInputs supplies GLSL helpers that count covering circles in the concentric rings of one
 * cell's rosette. getShaderSource supplies the entry function rosaces, which finds the pixel's hex
 * cell and sums counts from that cell and, for a large radius, six neighbors. A mode-selected
 * formula then turns the summed count into a mix factor.
 */
package app.pattern;

import app.effect.ShaderInputs;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.Effect;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import core.Flow;
import collections.MapUtils;
import expr.Environment2;
import expr.EffectParameters;
import billing.Availability;

import java.util.List;

public final class RosacesFilter extends ShaderInputs implements EffectMaker {

    public static final RosacesFilter INSTANCE;

    static {
        INSTANCE = new RosacesFilter();
    }

    /**
     * Radius defaults to 1.0, above the 0.66 threshold in the shader, so the six neighbor cells
     * are summed by default. The three mode labels, keyed 0 to 2, match the shader's three
     * branches; any other mode value falls through to k = 0.5.
     */
    public RosacesFilter() {
        super(new Object[]{EffectParameters.color1Param,

                EffectParameters.color2Param,

                EffectParameters.randomSeedParam,

                EffectParameters.radiusParam.withValueOf(1.0d),

                EffectParameters.modeParam.withExtras(MapUtils.mapOf(

                        new Flow(0, "Xor"),

                        new Flow(1, "Additive"),

                        new Flow(2, "Additive alt.")))

        });
    }

    @Override
    public Effect createEffect(final EffectModel model) {

        // Calls s with this maker and the name "rosaces", then returns what q yields for that same
        // name wrapped in parentheses.
        model.s(this, "rosaces");

        return model.q("(rosaces)");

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
    public void applyEffect(final Effect effect, final EffectModel model) {

        ComposeHelpersKt.handleEffect(effect, model);

    }

    @Override
    public boolean isLocked() {

        return true;

    }

    /**
     * inCircle is 1 strictly inside a circle and 0 on or outside it. inCircle2 centers that circle
     * at distance d along (-sin a, cos a), so a = 0 sits straight up. inRosace returns 0 off the
     * ring r1..r2. On the ring, it counts which of N evenly spaced circles of radius (r2-r1)/2 on
     * the middle radius hold p; for the 0.35..0.75 ring these have radius 0.2 at 0.55.
     */
    @Override
    public List getExtraInputs() {

        // getInsideRosace returns 0 beyond 0.75 after dividing by radius. Otherwise it builds
        // 1+floor(rnd.x*3) rings inward from 0.75, each using its outer edge as the previous
        // ring's inner edge. The ratio cap keeps r1 at most 0.9 of r2, and r1 below 0.05 snaps to
        // 0, making the innermost ring a full disc. makeDivisible rounds the larger argument to a
        // multiple of the smaller, so N 1 against 17 gives 17 circles. Cell (0,0) at seed 0 always
        // gets the fixed 24, 12 and 60 circle layout.
        return UiUtilsKt.listOfNonNull("float inCircle(vec2 c, float r, vec2 p) {\n" +

                "    return length(c-p)<r ? 1.0 : 0.0;\n" +

                "}",





                "float inCircle2(float a, float d, float r, vec2 p) {\n" +

                "    return inCircle(d*vec2(-sin(a), cos(a)), r, p);\n" +

                "\n" +

                "}",





                "float inRosace(float r1, float r2, int N, vec2 p) {\n" +

                "    float di = length(p);\n" +

                "    if (di<r1 || di>r2) return 0.0;\n" +

                "\n" +

                "    float r = (r2-r1)/2.0;\n" +

                "    float d = r2-r;\n" +

                "    float inside = 0.0;\n" +

                "    for(int i=0; i<N; ++i) {\n" +

                "        float a = PI2*float(i)/float(N);\n" +

                "        inside += inCircle2(a, d, r, p);\n" +

                "    }\n" +

                "    return inside;\n" +

                "}",




                "float makeDivisible(float a, float b) {\n" +

                "    if (a>b) {\n" +

                "        return b*floor(a/b+0.5);\n" +

                "    }\n" +

                "    else {\n" +

                "        return a*floor(b/a+0.5);\n" +

                "    }\n" +

                "}",





                "float getInsideRosace(vec2 u, vec2 id, float radius, float randomSeed) {\n" +

                "    vec2 pos = u / radius;\n" +

                "    if (length(pos)>0.75) return 0.0;\n" +

                "    \n" +

                "    float inside = 0.0;\n" +

                "\n" +

                "    vec2 rnd = rand2relSeeded(id, randomSeed)+vec2(0.5, 0.5);\n" +

                "\n" +

                "    int levels = int(1.0 + floor(rnd.x*3.0));\n" +

                "\n" +

                "    float N = 1.0;\n" +

                "    float r1 = 0.75;\n" +

                "    float r2;\n" +

                "\n" +

                "    if (id.x==0.0 && id.y==0.0 && randomSeed==0.0) {\n" +

                "        inside += inRosace(0.0, 0.25, 24, pos);\n" +

                "        inside += inRosace(0.25, 0.35, 12, pos);\n" +

                "        inside += inRosace(0.35, 0.75, 60, pos);\n" +

                "    }\n" +

                "    else for(int j=0; j<levels; ++j) {\n" +

                "        rnd = rand2relSeeded(rnd, randomSeed)+vec2(0.5, 0.5);\n" +

                "        r2 = r1;\n" +

                "        r1 = r1 * rnd.x;\n" +

                "        if (r1/r2>0.9) r1 = r2*0.9;\n" +

                "        if (r1<0.05) r1 = 0.0;\n" +

                "        N = makeDivisible(N, floor(rnd.y*rnd.y*60.0)+2.0);\n" +

                "        inside += inRosace(r1, r2, int(N), pos);\n" +

                "    }\n" +

                "    \n" +

                "    return inside;\n" +

                "}");

    }

    /**
     * Returns the entry function as GLSL text; env is not read.
     */
    @Override
    public String getShaderSource(final Environment2 env) {

        // The neighbor pass is needed because a rosette reaches 0.75*radius while neighbor centers
        // lie at distance 1, so above 0.66 the reach passes about 0.5. Mode turns the count into k
        // for mix(color2, color1, k), where k = 1 gives color1. For count 0, every listed mode
        // gives k = 1. For count 3, mode 0 gives 0 because the parity is odd, mode 1 gives 0.8^3 =
        // 0.512, and mode 2 gives 1 - 0.512 = 0.488.
        return "vec4 rosaces(vec2 pos, vec2 outPos, vec4 color1, vec4 color2, float radius, float randomSeed, int mode) {\n" +

                "\n" +

                "    vec4 hexCoord = hexCoords(pos);\n" +

                "    vec2 gridPos = hexCoord.xy;\n" +

                "    vec2 gridIndex = floor(hexCoord.zw * vec2(2.0, 2.0*SQRT3) + 0.5);\n" +

                "\n" +

                "//    vec4 hexCoord = hexPolarCoords(pos);\n" +

                "//    vec2 gridPos = hexCoord.y*vec2(cos(hexCoord.x), sin(hexCoord.x));\n" +

                "//    vec2 gridIndex = floor(hexCoord.zw*1000.+0.5)*0.001;\n" +

                "\n" +

                "    pos = gridPos / radius;\n" +

                "    float inside = 0.0;\n" +

                "    \n" +

                "    inside += getInsideRosace(gridPos, gridIndex, radius, randomSeed);\n" +

                "    if (radius>0.66) {\n" +

                "        inside += getInsideRosace(gridPos-vec2(1., 0.), gridIndex+vec2(2., 0.), radius, randomSeed);\n" +

                "        inside += getInsideRosace(gridPos+vec2(1., 0.), gridIndex-vec2(2., 0.), radius, randomSeed);\n" +

                "        inside += getInsideRosace(gridPos-vec2(0.5, SQRT3_2), gridIndex+vec2(1., 3.), radius, randomSeed);\n" +

                "        inside += getInsideRosace(gridPos-vec2(-0.5, SQRT3_2), gridIndex+vec2(-1., 3.), radius, randomSeed);\n" +

                "        inside += getInsideRosace(gridPos-vec2(0.5, -SQRT3_2), gridIndex+vec2(1., -3.), radius, randomSeed);\n" +

                "        inside += getInsideRosace(gridPos-vec2(-0.5, -SQRT3_2), gridIndex+vec2(-1., -3.), radius, randomSeed);\n" +

                "    }\n" +

                "\n" +

                "    /*vec2 rnd = rand2relSeeded(gridIndex, randomSeed)+vec2(0.5, 0.5);\n" +

                "\n" +

                "    int levels = int(1.0 + floor(rnd.x*3.0));\n" +

                "\n" +

                "    float N = 1.0;\n" +

                "    float r1 = 0.75;\n" +

                "    float r2;\n" +

                "\n" +

                "    if (gridIndex.x==0.0 && gridIndex.y==0.0 && randomSeed==0.0) {\n" +

                "        inside += inRosace(0.0, 0.25, 24, pos);\n" +

                "        inside += inRosace(0.25, 0.35, 12, pos);\n" +

                "        inside += inRosace(0.35, 0.75, 60, pos);\n" +

                "    }\n" +

                "    else for(int j=0; j<levels; ++j) {\n" +

                "        rnd = rand2relSeeded(rnd, randomSeed)+vec2(0.5, 0.5);\n" +

                "        r2 = r1;\n" +

                "        r1 = r1 * rnd.x;\n" +

                "        if (r1/r2>0.9) r1 = r2*0.9;\n" +

                "        if (r1<0.05) r1 = 0.0;\n" +

                "        N = makeDivisible(N, floor(rnd.y*rnd.y*60.0)+2.0);\n" +

                "        inside += inRosace(r1, r2, int(N), pos);\n" +

                "    }*/\n" +

                "    \n" +

                "    float k;\n" +

                "     if (mode==0) k = mod(inside, 2.0)<1.0 ? 1.0 : 0.0;\n" +

                "     else if (mode==1) k = pow(0.8, inside);\n" +

                "     else if (mode==2) k = mod(inside, 2.0)<1.0 ? pow(0.8, inside) : 1.0-pow(0.8, inside);\n" +

                "     else k = 0.5;\n" +

                "    \n" +

                "//    float coordK = 1.0;\n" +

                "//    float y = (gridPos.y*20.0 + 0.0);\n" +

                "//    if (gridPos.x>-0.1 && gridPos.x<-0.05) {\n" +

                "//        if (y>0.0 && gridIndex.x>floor(y) && fract(y)>0.1 && fract(y)<0.9) coordK = 0.0;\n" +

                "//    }\n" +

                "//    else if (gridPos.x>0.05 && gridPos.x<0.1) {\n" +

                "//        if (y>0.0 && gridIndex.y>floor(y) && fract(y)>0.1 && fract(y)<0.9) coordK = 0.5;\n" +

                "//    }\n" +

                "//    return vec4(coordK * fract(gridIndex*0.1), 0.0, 1.0);\n" +

                "\n" +

                "    return mix(color2, color1, k);\n" +

                "}";

    }

}
