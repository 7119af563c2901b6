/*
 * Draws a hexagon-tiled pattern of seeded rosettes, each made of concentric rings of circles, and
 * keeps each pixel's distance to the nearest circle edge so outlines can be drawn. The constructor
 * declares the user parameters. getExtraInputs supplies GLSL helpers and getShaderSource supplies
 * the entry function rosaces. rosaces locates the pixel's hex cell and builds that cell's rosette
 * with getInsideRosace, optionally merging six neighbor cells. It then passes the combined vec3 of
 * overlap count, nearest signed distance and nearest absolute distance to getShapeOverlapColor.
 * The entry function calls the helpers by name, so renaming a helper means editing both sources.
 */
package app.pattern;

import app.effect.ShaderInputs;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Effect;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import core.Flow;
import collections.MapUtils;
import expr.Environment2;
import expr.EffectParameters;
import billing.Availability;

import java.util.List;

public final class RosacesBorderFilter extends ShaderInputs implements EffectMaker {

    /**
     * Shared instance built once in the static block below.
     */
    public static final RosacesBorderFilter INSTANCE;

    static {
        INSTANCE = new RosacesBorderFilter();
    }

    /**
     * Radius defaults to 0.65, just under the 0.66 threshold in the shader, so by default only the
     * pixel's own hex cell is evaluated. The thickness parameter is relabelled for the border, and
     * the mode parameter offers five labelled choices keyed 0 to 4.
     */
    public RosacesBorderFilter() {
        super(new Object[]{

                EffectParameters.color1Param,

                EffectParameters.color2Param,

                EffectParameters.colorBorderParam,

                EffectParameters.randomSeedParam,

                EffectParameters.thicknessParam.withSeed("Border Thickness").withDescription("Border Thick."),

                EffectParameters.radiusParam.withValueOf(0.65d),

                EffectParameters.modeParam.withExtras(MapUtils.mapOf(

                        new Flow(0, "Xor"),

                        new Flow(1, "Additive"),

                        new Flow(2, "Additive alt."),

                        new Flow(3, "Smooth"),

                        new Flow(4, "Smooth 2")))

        });
    }

    @Override
    public Effect createEffect(final EffectModel model) {

        // Calls s with this maker and the name "rosaces2", then returns what q yields for that
        // same name wrapped in parentheses.
        model.s(this, "rosaces2");

        return model.q("(rosaces2)");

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
     * Helpers return a vec3 of (count, nearest signed distance, nearest absolute distance).
     * combine adds the counts and keeps the smaller of each distance, so (0, 1e9, 1e9) acts as the
     * empty start value. inCircle is the signed distance to a circle, negative inside. inCircle2
     * centers that circle at distance d along (-sin a, cos a), so a = 0 lies straight up at (0,
     * d).
     */
    @Override
    public List getExtraInputs() {

        // Off the ring r1..r2, inRosace reports no cover and the gap to the nearer edge. On the
        // ring, it tests N evenly spaced circles of radius (r2-r1)/2 on the middle radius; for r1
        // 0.25 and r2 0.35 these have radius 0.05 at 0.30, touching both ring edges. makeDivisible
        // rounds the larger argument to a multiple of the smaller: (1, 17) gives 17 and (6, 20)
        // gives 18. getInsideRosace builds 1+floor(rnd.x*3) rings inward from 0.75. For example,
        // r1 0.75 with rnd.x 0.95 gives 0.7125, clamped to 0.675 by the 0.9 ratio cap. rnd.y 0.5
        // gives floor(15)+2 = 17 circles. Cell (0,0) at seed 0 gets a fixed three-ring layout
        // instead.
        return UiUtilsKt.listOfNonNull("vec3 combine(vec3 a, vec3 b) {\n" +

                "    return vec3(a.x + b.x, min(a.y, b.y), min(a.z, b.z));\n" +

                "}",





                "float inCircle(vec2 c, float r, vec2 p) {\n" +

                "    return length(c-p) - r;\n" +

                "}",





                "float inCircle2(float a, float d, float r, vec2 p) {\n" +

                "    return inCircle(d*vec2(-sin(a), cos(a)), r, p);\n" +

                "\n" +

                "}",





                "vec3 inRosace(float r1, float r2, int N, vec2 p) {\n" +

                "    float di = length(p);\n" +

                "    if (di<r1) return vec3(0.0, r1-di, r1-di);\n" +

                "    else if (di>r2) return vec3(0.0, di-r2, di-r2);\n" +

                "\n" +

                "    float r = (r2-r1)/2.0;\n" +

                "    float d = r2-r;\n" +

                "    vec3 inside = vec3(0.0, 1e9, 1e9); // vec2(minDist, count)\n" +

                "    \n" +

                "    for(int i=0; i<N; ++i) {\n" +

                "        float a = PI2*float(i)/float(N);\n" +

                "        float dist = inCircle2(a, d, r, p);\n" +

                "        inside = combine(inside, vec3((dist<0.0 ? 1.0 : 0.0), dist, abs(dist)));\n" +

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





                "vec3 getInsideRosace(vec2 u, vec2 id, float radius, float randomSeed) {\n" +

                "    vec2 pos = u / radius;\n" +

                "    float l = length(pos);\n" +

                "    if (l>0.75) return vec3(0.0, l-0.75, abs(l-0.75));\n" +

                "    \n" +

                "    vec3 inside = vec3(0.0, 1e9, 1e9); // vec2(count, minDist, border dist)\n" +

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

                "        inside = combine(inside, inRosace(0.0, 0.25, 24, pos));\n" +

                "        inside = combine(inside, inRosace(0.25, 0.35, 12, pos));\n" +

                "        inside = combine(inside, inRosace(0.35, 0.75, 60, pos));\n" +

                "    }\n" +

                "    else for(int j=0; j<levels; ++j) {\n" +

                "        rnd = rand2relSeeded(rnd, randomSeed)+vec2(0.5, 0.5);\n" +

                "        r2 = r1;\n" +

                "        r1 = r1 * rnd.x;\n" +

                "        if (r1/r2>0.9) r1 = r2*0.9;\n" +

                "        if (r1<0.05) r1 = 0.0;\n" +

                "        N = makeDivisible(N, floor(rnd.y*rnd.y*60.0)+2.0);\n" +

                "        inside = combine(inside, inRosace(r1, r2, int(N), pos));\n" +

                "    }\n" +

                "    \n" +

                "    return inside;\n" +

                "}");

    }

    /**
     * Returns the entry function as GLSL text; env is not read. gridIndex comes from hexCoords' zw
     * scaled by (2, 2·SQRT3) and rounded, giving whole-number cell ids.
     */
    @Override
    public String getShaderSource(final Environment2 env) {

        // A rosette reaches 0.75*radius from its cell center, and the nearest neighbor centers lie
        // at distance 1. Above radius 0.66, that reach passes about 0.5, so neighbor rosettes can
        // cover this pixel. In that case each of the six neighbors is evaluated with the position
        // shifted to its center. Its id is shifted by the same offset times the (2, 2·SQRT3)
        // scale, so (0.5, SQRT3_2) becomes (1, 3). combine keeps the nearest distances across all
        // cells, which lets a neighbor's edge draw a border here.
        return "vec4 rosaces(vec2 pos, vec2 outPos, vec4 color1, vec4 color2, vec4 colorBorder, float radius, float randomSeed, float thickness, int mode) {\n" +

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

                "    vec3 inside = getInsideRosace(gridPos, gridIndex, radius, randomSeed);\n" +

                "    if (radius>0.66) {\n" +

                "        inside = combine(inside, getInsideRosace(gridPos-vec2(1., 0.), gridIndex+vec2(2., 0.), radius, randomSeed));\n" +

                "        inside = combine(inside, getInsideRosace(gridPos+vec2(1., 0.), gridIndex-vec2(2., 0.), radius, randomSeed));\n" +

                "        inside = combine(inside, getInsideRosace(gridPos-vec2(0.5, SQRT3_2), gridIndex+vec2(1., 3.), radius, randomSeed));\n" +

                "        inside = combine(inside, getInsideRosace(gridPos-vec2(-0.5, SQRT3_2), gridIndex+vec2(-1., 3.), radius, randomSeed));\n" +

                "        inside = combine(inside, getInsideRosace(gridPos-vec2(0.5, -SQRT3_2), gridIndex+vec2(1., -3.), radius, randomSeed));\n" +

                "        inside = combine(inside, getInsideRosace(gridPos-vec2(-0.5, -SQRT3_2), gridIndex+vec2(-1., -3.), radius, randomSeed));\n" +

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

                "    return getShapeOverlapColor(inside, mode, thickness, color1, color2, colorBorder);\n" +

                "//    float k;\n" +

                "//    float count = inside.x;\n" +

                "//    float dist = inside.y;\n" +

                "//    float borderDist = inside.z;\n" +

                "//    \n" +

                "//    \n" +

                "//     if (mode==0) k = mod(count, 2.0)<1.0 ? 1.0 : 0.0;\n" +

                "//     else if (mode==1) k = pow(0.8, count);\n" +

                "//     else if (mode==2) k = mod(count, 2.0)<1.0 ? pow(0.8, count) : 1.0-pow(0.8, count);\n" +

                "//     else if (mode==3) k = dist;\n" +

                "//     else if (mode==4) k = -2.*dist;\n" +

                "//     else k = 0.5;\n" +

                "//\n" +

                "//    vec4 color = mix(color2, color1, k);\n" +

                "//    if (borderDist<thickness*0.005) return colorBorder;\n" +

                "//    else return color;\n" +

                "}"





                ;

    }

    public ProxyEffect createPlusOperation() {

        // Passes this instance to attachLicense with the Plus tier; getPriceTier still reports
        // Free for the plain maker.
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);

    }

}
