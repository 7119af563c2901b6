/*
 * Defines a pattern effect that tiles a hexagonal grid with rosettes, each made of rings of vesica
 * petals. The constructor takes its inputs from createInputs. createEffect registers the name
 * "rosette" and offers four preset variants. getExtraInputs supplies the GLSL helpers that the
 * rosette function from getShaderSource calls: hexCoords gives each pixel a cell, getInsideRosace
 * builds that cell's rings through inRosace, combine merges the results, and getShapeOverlapColor
 * turns them into a color. getRequiredLicense ties the effect to the Pro tier.
 */
package app.pattern;

import collections.MapUtils;
import common.Flow;
import app.effect.ShaderInputs;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import expr.EffectParameters;
import expr.Environment2;
import expr.OptionalValueSignatureAlt;
import expr.UnspecifiedValue;
import billing.Availability;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;

import java.util.List;

public final class RosettePattern extends ShaderInputs implements EffectMaker {
    public static final RosettePattern INSTANCE = new RosettePattern();

    public RosettePattern() {
        super(
            createInputs()
        );
    }

    /**
     * The image source is optional and defaults to UnspecifiedValue. In the shader, the source is
     * sampled and merged only when source_specified is 1 and the pattern color is not fully
     * opaque. Thickness gets its own seed label and a short description, and the radius defaults
     * to 0.65. The mode extras attach the labels Xor, Additive, Additive alt., Smooth and Smooth 2
     * to the values 0 through 4, which reach getShapeOverlapColor as the mode argument.
     */
    private static Object[] createInputs() {
        return new Object[]{
            EffectParameters.imageSourceMapped
                    .withType(OptionalValueSignatureAlt.optional)
                    .withValueOf(UnspecifiedValue.INSTANCE),
            EffectParameters.color1Param,
            EffectParameters.color2Param,
            EffectParameters.colorBorderParam,
            EffectParameters.randomSeedParam,
            EffectParameters.thicknessParam.withSeed("Border Thickness").withDescription("Border Thick."),
            EffectParameters.radiusParam.withValueOf(0.65),
            EffectParameters.modeParam.withExtras(MapUtils.mapOf(
                new Flow(0, "Xor"),
                new Flow(1, "Additive"),
                new Flow(2, "Additive alt."),
                new Flow(3, "Smooth"),
                new Flow(4, "Smooth 2")
            ))
        };
    }

    @Override
    public Effect createEffect(EffectModel model) {
        // The name is defined before the variants, because every variant expression calls
        // (rosette).
        model.defineValue(this, "rosette");
        // "default" calls the function with no arguments. The three other variants pass keyword
        // values named after the inputs (randomSeed, modelTransform, mode, thickness and the
        // colors), so a preset is only an expression string.
        return model.createEffectFromVariants(UiUtilsKt.listOfNonNull(
            new Variant(
                "default",
                "(rosette)",
                false, true, false, false, 52
            ),
            new Variant(
                "purple", "(rosette :randomSeed 20.486422025240397 :modelTransform (mat3 (vec3 -0.4260561 0.5008604 0.0) (vec3 -0.5008604 -0.4260561 0.0) (vec3 0.83560133 -4.479655 1.0)) :mode 1 :thickness 0.5897044255183294 :colorBorder (rgba 0.0 0.0 0.0 1.0) :color2 (rgba 0.42352942 0.16862746 0.4627451 1.0) :color1 (rgba 1.0 1.0 0.7411765 1.0))",
              false, false, false, false, 60
            ),
            new Variant(
                "blue",
                "(rosette :randomSeed 11.158766526442324 :modelTransform (mat3 (vec3 -0.7009978 0.08938941 0.0) (vec3 -0.08938941 -0.7009978 0.0) (vec3 4.6794477 0.03222633 1.0)) :mode 1 :thickness 0.5897044255183294 :colorBorder (rgba 0.43529412 0.69411767 0.90588236 1.0) :color2 (rgba 1.0 1.0 1.0 1.0) :color1 (rgba 0.15686275 0.2901961 0.39215687 1.0))",
                false, false, false, false, 60
            ),
            new Variant(
                "pink",
                "(rosette  :randomSeed 0.0 :mode 0 :color1 (rgba 0.9529412 0.7921569 0.81960785 1.0) :color2 (rgba 0.33333334 0.33333334 0.33333334 1.0) :thickness 0.3479611675555888 :modelTransform (mat3 (vec3 -0.57424223 -0.10393103 0.0) (vec3 0.10393103 -0.57424223 0.0) (vec3 -0.12438575 0.17478268 1.0)) :colorBorder (rgba 0.0 0.0 0.0 1.0 ))",
                false, false, false, false, 60
            )
        ));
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
    public void applyEffect(Effect effect, EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    /**
     * Every helper returns a vec3 of (petal count, minimum signed distance, minimum absolute
     * distance). combine adds the counts and keeps the smaller of each distance. inCircle2
     * reflects and rotates p by angle a, shifts it by d along y, and measures a vesica of radius r
     * and width r*0.4. inRosace places N petals at angles PI2*i/N in the ring between r1 and r2.
     * Each petal has radius (r2-r1)/2 and sits at that ring's midline. For r1 0.35 and r2 0.75,
     * that gives r 0.2 and d 0.55. A point outside the ring gets count 0 and its distance to the
     * ring.
     */
    @Override
    public List getExtraInputs() {
        // makeDivisible rounds the larger value to a multiple of the smaller. Starting from N 1
        // and b 20 it gives 20; then N 20 and b 7 gives 7*floor(2.857+0.5) = 21. getInsideRosace
        // works in units of radius and cuts off at 0.75. Cell (0,0) with seed 0 gets three fixed
        // rings of 24, 12 and 60 petals. Any other cell gets int(1+floor(rnd.x*3)) rings, which is
        // 1 to 3 for rnd.x in [0,1). Each ring shrinks r1 by rnd.x with a cap of 0.9*r2: for 0.75
        // and rnd.x 0.95, that is 0.7125, capped to 0.675. A radius below 0.05 drops to 0, so the
        // innermost ring reaches the center.
        return UiUtilsKt.listOfNonNull(
            """
vec3 combine(vec3 a, vec3 b) {
    return vec3(a.x + b.x, min(a.y, b.y), min(a.z, b.z));
}""",
            """
float inVesica(float r, vec2 p) {
    return sdVesica(p, r, r*0.4);
}""",
            """
float inCircle2(float a, float d, float r, vec2 p) {
    float ca = cos(a);
    float sa = sin(a);
    p = mat2(ca, sa, sa, -ca) * p - vec2(0., d);
    //vec2 c = d*vec2(-sin(a), cos(a));
   \s
    return inVesica(r, p);

}""",
            """
vec3 inRosace(float r1, float r2, int N, vec2 p) {
    float di = length(p);
    if (di<r1) return vec3(0.0, r1-di, r1-di);
    else if (di>r2) return vec3(0.0, di-r2, di-r2);

    float r = (r2-r1)/2.0;
    float d = r2-r;
    vec3 inside = vec3(0.0, 1e9, 1e9); // vec2(minDist, count)
   \s
    for(int i=0; i<N; ++i) {
        float a = PI2*float(i)/float(N);
        float dist = inCircle2(a, d, r, p);
        inside = combine(inside, vec3((dist<0.0 ? 1.0 : 0.0), dist, abs(dist)));
    }
    return inside;
}""",
            """
float makeDivisible(float a, float b) {
    if (a>b) {
        return b*floor(a/b+0.5);
    }
    else {
        return a*floor(b/a+0.5);
    }
}""",
            """
vec3 getInsideRosace(vec2 u, vec2 id, float radius, float randomSeed) {
    vec2 pos = u / radius;
    float l = length(pos);
    if (l>0.75) return vec3(0.0, l-0.75, abs(l-0.75));
   \s
    vec3 inside = vec3(0.0, 1e9, 1e9); // vec2(count, minDist, border dist)

    vec2 rnd = rand2relSeeded(id, randomSeed)+vec2(0.5, 0.5);

    int levels = int(1.0 + floor(rnd.x*3.0));

    float N = 1.0;
    float r1 = 0.75;
    float r2;

    if (id.x==0.0 && id.y==0.0 && randomSeed==0.0) {
        inside = combine(inside, inRosace(0.0, 0.25, 24, pos));
        inside = combine(inside, inRosace(0.25, 0.35, 12, pos));
        inside = combine(inside, inRosace(0.35, 0.75, 60, pos));
    }
    else for(int j=0; j<levels; ++j) {
        rnd = rand2relSeeded(rnd, randomSeed)+vec2(0.5, 0.5);
        r2 = r1;
        r1 = r1 * rnd.x;
        if (r1/r2>0.9) r1 = r2*0.9;
        if (r1<0.05) r1 = 0.0;
        N = makeDivisible(N, floor(rnd.y*rnd.y*60.0)+2.0);
        inside = combine(inside, inRosace(r1, r2, int(N), pos));
    }
   \s
    return inside;
}"""
        );
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // hexCoords returns the position inside the cell in xy. Its zw part is scaled by (2,
        // 2*SQRT3) and rounded to get integer cell ids. Neighbouring centers are 1 apart, and a
        // rosette reaches 0.75*radius, which passes the halfway point 0.5 once radius is above
        // about 0.667. That is why, above 0.66, the six neighbours are also evaluated, at offsets
        // (±1,0) and (±0.5,±SQRT3_2) with id shifts (±2,0) and (±1,±3), so that overhanging petals
        // are drawn.
        return """
vec4 rosette(vec2 uv, vec2 outPos, mat3 modelTransform, vec4 color1, vec4 color2, vec4 colorBorder, float radius, float randomSeed, float thickness, int mode, int source_specified) {
    vec2 pos = uv;

    vec4 hexCoord = hexCoords(pos);
    vec2 gridPos = hexCoord.xy;
    vec2 gridIndex = floor(hexCoord.zw * vec2(2.0, 2.0*SQRT3) + 0.5);

//    vec4 hexCoord = hexPolarCoords(pos);
//    vec2 gridPos = hexCoord.y*vec2(cos(hexCoord.x), sin(hexCoord.x));
//    vec2 gridIndex = floor(hexCoord.zw*1000.+0.5)*0.001;

    pos = gridPos / radius;
    vec3 inside = getInsideRosace(gridPos, gridIndex, radius, randomSeed);
    if (radius>0.66) {
        inside = combine(inside, getInsideRosace(gridPos-vec2(1., 0.), gridIndex+vec2(2., 0.), radius, randomSeed));
        inside = combine(inside, getInsideRosace(gridPos+vec2(1., 0.), gridIndex-vec2(2., 0.), radius, randomSeed));
        inside = combine(inside, getInsideRosace(gridPos-vec2(0.5, SQRT3_2), gridIndex+vec2(1., 3.), radius, randomSeed));
        inside = combine(inside, getInsideRosace(gridPos-vec2(-0.5, SQRT3_2), gridIndex+vec2(-1., 3.), radius, randomSeed));
        inside = combine(inside, getInsideRosace(gridPos-vec2(0.5, -SQRT3_2), gridIndex+vec2(1., -3.), radius, randomSeed));
        inside = combine(inside, getInsideRosace(gridPos-vec2(-0.5, -SQRT3_2), gridIndex+vec2(-1., -3.), radius, randomSeed));
    }

    /*vec2 rnd = rand2relSeeded(gridIndex, randomSeed)+vec2(0.5, 0.5);

    int levels = int(1.0 + floor(rnd.x*3.0));

    float N = 1.0;
    float r1 = 0.75;
    float r2;

    if (gridIndex.x==0.0 && gridIndex.y==0.0 && randomSeed==0.0) {
        inside += inRosace(0.0, 0.25, 24, pos);
        inside += inRosace(0.25, 0.35, 12, pos);
        inside += inRosace(0.35, 0.75, 60, pos);
    }
    else for(int j=0; j<levels; ++j) {
        rnd = rand2relSeeded(rnd, randomSeed)+vec2(0.5, 0.5);
        r2 = r1;
        r1 = r1 * rnd.x;
        if (r1/r2>0.9) r1 = r2*0.9;
        if (r1<0.05) r1 = 0.0;
        N = makeDivisible(N, floor(rnd.y*rnd.y*60.0)+2.0);
        inside += inRosace(r1, r2, int(N), pos);
    }*/
   \s
    vec4 color = getShapeOverlapColor(inside, mode, thickness, color1, color2, colorBorder);
    if (source_specified==1 && color.a<1.0) {
        vec4 bkg = __source__(uv);
        return mergeColor(bkg, color);
    }
    else {
        return color;
    }
//    float k;
//    float count = inside.x;
//    float dist = inside.y;
//    float borderDist = inside.z;
//   \s
//   \s
//     if (mode==0) k = mod(count, 2.0)<1.0 ? 1.0 : 0.0;
//     else if (mode==1) k = pow(0.8, count);
//     else if (mode==2) k = mod(count, 2.0)<1.0 ? pow(0.8, count) : 1.0-pow(0.8, count);
//     else if (mode==3) k = dist;
//     else if (mode==4) k = -2.*dist;
//     else k = 0.5;
//
//    vec4 color = mix(color2, color1, k);
//    if (borderDist<thickness*0.005) return colorBorder;
//    else return color;
}""";
    }

    public ProxyEffect getRequiredLicense() {
        // Returns what attachLicense builds for this effect at the Availability.Pro tier.
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

}
