/*
 * Registers a GPU image effect that tiles the source over a hyperbolic {p,q} pattern in the
 * Poincaré disk. createEffect names the operation and offers four preset expressions.
 * getExtraInputs supplies a library of GLSL geometry helpers: circle inversion, circumcircles,
 * polygon tests and reflection across edges. getShaderSource supplies hyKaleidoscope, which calls
 * those helpers for each output point. The shader builds a regular p-gon, moves it with a circle
 * inversion derived from the model transform, and reflects it across its edges until it contains
 * the point. It then folds the point into one reference triangle and samples the source there.
 */
package app.effect3;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import org.jetbrains.annotations.NotNull;
import billing.Availability;

import java.util.List;

/**
 * Combines the GL procedure base, which receives the parameter descriptors, with EffectMaker,
 * whose methods below supply presets, naming, tier, helper code and shader text.
 */
public final class HyperKaleidoscopeFunction extends GLImageProcedure implements EffectMaker {
    public static final HyperKaleidoscopeFunction INSTANCE = new HyperKaleidoscopeFunction();

    public HyperKaleidoscopeFunction() {
        // The base receives, in order: the mapped image source at fixed size, the p and q counts
        // from HyperKaleidoscopeParams, the model and view transforms, the texture transform with
        // a count of 15, then offset, thickness and aspect ratio.
        super(EffectParameters.imageSourceMapped.withFixedSize(), HyperKaleidoscopeParams.pParam, HyperKaleidoscopeParams.qParam, EffectParameters.modelTransformParam,
                EffectParameters.viewTransformParam, EffectParameters.textureTransformParam.withCount(15), EffectParameters.offsetParam, EffectParameters.thicknessParam, EffectParameters.aspectRatioParam);
    }

    /**
     * Returns a proxy of this effect built by attachLicense with the Pro availability;
     * getPriceTier below still reports Free for the effect itself.
     */
    public final ProxyEffect getProTier() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

    @NotNull
    @Override
    public final Effect createEffect(@NotNull EffectModel model) {
        String opName = "hyper-kaleidoscope";
        // Registers this procedure under the same name that every preset expression below calls.
        model.defineValue(this, opName);
        // The default preset relies on the defaults p 3 and q 7 from HyperKaleidoscopeParams; the
        // others override p, q, thickness and offset. With thickness 1.0 in "circle", the shader
        // paints radius 1 to 2 black and folds everything beyond back inside.
        List<Variant> variants = UiUtilsKt.listOfNonNull(
                new Variant("default", "(hyper-kaleidoscope source1)", false, true, false, false, 52),
                new Variant("p7 q3", "(hyper-kaleidoscope source1 :p 7 :q 3)", false, false, false, false, 60),
                new Variant("circle", "(hyper-kaleidoscope source1 :p 6 :q 4 :thickness 1.0)", false, false, false, false, 60),
                new Variant("offset", "(hyper-kaleidoscope source1 :p 5 :q 4 :thickness 0.05 :offset 0.25)", false, false, false, false, 60)
        );
        Effect effect = model.buildExpressionFromList(variants);
        return effect;
    }


    @NotNull
    @Override
    public final String getName2() {
        // The display name comes from the class through getClassName, not from the
        // "hyper-kaleidoscope" op name.
        return ComposeHelpersKt.getClassName(this);
    }

    @NotNull
    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final void applyEffect(@NotNull Effect effect, @NotNull EffectModel model) {
        // Delegates to the shared handleEffect helper, as each effect class in this package does.
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    // GLSL helper functions used by the hyKaleidoscope shader
    @NotNull
    @Override
    public final List getExtraInputs() {
        // invert reflects a point in circle (c, r), keeping its direction from c and setting its
        // distance to r²/l: with c at the origin and r 1, (2,0) goes to (0.5,0), and c itself
        // divides by zero. getCircle returns a circumcircle as (centre, radius). getCircleForArc
        // adds a's inverse in the unit circle as the third point, so its circle is orthogonal to
        // the unit circle and is the hyperbolic line through a and b. getInitD gives the vertex
        // radius of the regular polygon and is real only while cot(π/q) exceeds tan(π/p): p 3, q 7
        // gives sqrt(0.3445/3.8085) ≈ 0.301. Point arrays hold 12 entries, so p must stay at most
        // 12.
        String fSrc = "vec2 invert(vec2 p, vec2 c, float r) {\n" +
                "    vec2 v = p-c;\n" +
                "    float l = length(p-c);\n" +
                "    return c + v*r*r/(l*l);\n" +
                "}\n" +
                "\n" +
                "vec2[12] invert(vec2[12] pts, vec2 c, float r, int p) {\n" +
                "    vec2[12] outPts;\n" +
                "    for(int i=0; i<p; ++i) {\n" +
                "        outPts[int(i)] = invert(pts[i], c, r);\n" +
                "    }\n" +
                "    return outPts;\n" +
                "}\n" +

                "\n" +
                "\n" +
                "vec3 getCircle(vec2 a, vec2 b, vec2 c) {\n" +
                "    float x12 = a.x - b.x; \n" +
                "    float x13 = a.x - c.x; \n" +
                "  \n" +
                "    float x31 = c.x - a.x; \n" +
                "    float x21 = b.x - a.x; \n" +
                "  \n" +
                "    float y12 = a.y - b.y; \n" +
                "    float y13 = a.y - c.y; \n" +
                "  \n" +
                "    float y31 = c.y - a.y; \n" +
                "    float y21 = b.y - a.y; \n" +
                "  \n" +
                "  \n" +
                "    float sx13 = pow(a.x, 2.) - pow(c.x, 2.); \n" +
                "  \n" +
                "    float sy13 = pow(a.y, 2.) - pow(c.y, 2.); \n" +
                "  \n" +
                "    float sx21 = pow(b.x, 2.) - pow(a.x, 2.); \n" +
                "    float sy21 = pow(b.y, 2.) - pow(a.y, 2.); \n" +
                "  \n" +
                "    float f = ((sx13) * (x12) \n" +
                "             + (sy13) * (x12) \n" +
                "             + (sx21) * (x13) \n" +
                "             + (sy21) * (x13)) \n" +
                "            / (2. * ((y31) * (x12) - (y21) * (x13))); \n" +
                "    float g = ((sx13) * (y12) \n" +
                "             + (sy13) * (y12) \n" +
                "             + (sx21) * (y13) \n" +
                "             + (sy21) * (y13)) \n" +
                "            / (2. * ((x31) * (y12) - (x21) * (y13))); \n" +
                " \n" +
                "    vec2 center = vec2(-g, -f);\n" +
                "    return vec3(center, length(a-center));\n" +
                "}\n" +
                "\n" +

                "vec3 getCircleForArc(vec2 a, vec2 b) {\n" +
                "    return getCircle(a, b, invert(a, vec2(0.0, 0.0), 1.0));\n" +
                "}\n" +
                "\n" +

                "bool inInitial(float p, float d, vec2 u) {\n" +
                "    float ang = 3.14159265*2.0/p;\n" +
                "    for(float i=0.0; i<p; ++i) {\n" +
                "        vec2 a = d*vec2(cos(ang*i), sin(ang*i));\n" +
                "        vec2 b = d*vec2(cos(ang*(i+1.0)), sin(ang*(i+1.0)));\n" +
                "        vec3 c = getCircleForArc(a, b);\n" +
                "        if (length(c.xy-u)<c.z) return false;\n" +
                "    }\n" +
                "    return true;\n" +
                "}\n" +
                "\n" +
                "vec2[12] makeInitial(float d, float offset, int p) {\n" +
                "    vec2[12] pts;\n" +
                "    float ang = 3.14159265*2.0/float(p);\n" +
                "    for(float i=0.0; i<float(p); ++i) {\n" +
                "        pts[int(i)] = d*vec2(cos(ang*i+offset), sin(ang*i+offset));\n" +
                "    }\n" +
                "    return pts;\n" +
                "}\n" +
                "\n" +
                "bool inPolygon(vec2[12] pts, vec2 u, int p) {\n" +
                "    for(float i=0.0; i<float(p); ++i) {\n" +
                "        vec2 a = pts[int(i)];\n" +
                "        vec2 b = pts[int(mod(i+1., float(p)))];\n" +
                "        vec3 c = getCircleForArc(a, b);\n" +
                "        if (length(c.xy-u)<c.z) return false;\n" +
                "    }\n" +
                "    return true;\n" +
                "}\n" +
                "\n" +
                "bool inStraightPolygon(vec2[12] pts, vec2 u, int p) {\n" +
                "    float s = 0.0;\n" +
                "    for(float i=0.0; i<float(p); ++i) {\n" +
                "        vec2 a = pts[int(i)];\n" +
                "        vec2 b = pts[int(mod(i+1., float(p)))];\n" +
                "        vec2 delta = normalize(b-a);\n" +
                "        float newS = dot(vec2(-delta.y, delta.x), u-a);\n" +
                "        if (sign(s)*sign(newS)<0.0) return false;\n" +
                "        if (newS!=0.0) s = newS;\n" +
                "    }\n" +
                "    return true;\n" +
                "}\n" +
                "\n" +
                "bool inTriangle(vec2[3] pts, vec2 u) {\n" +
                "    float s = 0.03;\n" +
                "    for(float i=0.0; i<3.; ++i) {\n" +
                "        vec2 a = pts[int(i)];\n" +
                "        vec2 b = pts[int(mod(i+1., 3.))];\n" +
                "        vec2 delta = normalize(b-a);\n" +
                "        float newS = dot(vec2(-delta.y, delta.x), u-a);\n" +
                "        if (sign(s)*sign(newS)<0.0) return false;\n" +
                "        if (newS!=0.0) s = newS;\n" +
                "    }\n" +
                "    return true;\n" +
                "}\n" +
                "\n" +
                "\n" +
                "bool nearPolygonVertex(vec2[12] pts, vec2 u, float d, int p) {\n" +
                "    for(float i=0.0; i<float(p); ++i) {\n" +
                "        if (length(pts[int(i)]-u)<d) return true;\n" +
                "    }\n" +
                "    return false;\n" +
                "}\n" +
                "\n" +
                "bool nearPolygonCircles(vec2[12] pts, vec2 u, int p) {\n" +
                "    for(float i=0.0; i<float(p); ++i) {\n" +
                "        vec2 a = pts[int(i)];\n" +
                "        vec2 b = pts[int(mod(i+1., float(p)))];\n" +
                "        vec3 c = getCircleForArc(a, b);\n" +
                "        if (abs(length(c.xy-u)-c.z)<0.004) return true;\n" +
                "    }\n" +
                "    return false;\n" +
                "}\n" +
                "\n" +
                "vec2[12] hyReflect(vec2[12] pts, vec3 circle, int p) {\n" +
                "    vec2[12] outPts;\n" +
                "    for(float i=0.0; i<float(p); ++i) {\n" +
                "        outPts[int(i)] = invert(pts[int(i)], circle.xy, circle.z);\n" +
                "    }\n" +
                "    return outPts;\n" +
                "}\n" +
                "\n" +
                "vec2[12] hyReflect(vec2[12] pts, int i, int p) {\n" +
                "    vec2 a = pts[i];\n" +
                "    vec2 b = pts[int(mod(float(i+1), float(p)))];\n" +
                "    return hyReflect(pts, getCircleForArc(a, b), p);\n" +
                "}\n" +
                "\n" +
                "\n" +
                "\n" +
                "vec2 polyCenter(vec2[12] pts, int p) {\n" +
                "    vec2 total = vec2(0.0);\n" +
                "    for(float i=0.0; i<float(p); ++i) {\n" +
                "        total += pts[int(i)];\n" +
                "    }\n" +
                "    return total/float(p);\n" +
                "}\n" +
                "\n" +
                "float getInitD(float p, float q) {\n" +
                "    float pi = 3.14159265;\n" +
                "    return sqrt((tan(pi*.5 - pi/q) - tan(pi/p)) / (tan(pi*.5 - pi/q) + tan(pi/p)));\n" +
                "}\n" +
                "\n" +
                "int getClosestEdge0(vec2[12] pts, vec2 u, int p) {\n" +
                "    float minD = 1e9;\n" +
                "    float minI = -1.;\n" +
                "    for(float i=0.0; i<float(p); ++i) {\n" +
                "        vec2 a = pts[int(i)];\n" +
                "        vec2 b = pts[int(mod(i+1., float(p)))];\n" +
                "        float d = length(u-(a+b)*0.5);\n" +
                "        if (d < minD) {\n" +
                "            minD = d;\n" +
                "            minI = i;\n" +
                "        }\n" +
                "    }\n" +
                "    return int(minI);    \n" +
                "}\n" +
                "\n" +
                "int getClosestEdge(vec2[12] pts, vec2 u, int p) {\n" +
                "    float minD = -1e9;\n" +
                "    float minI = -1.;\n" +
                "    vec2 c = polyCenter(pts, p);\n" +
                "    for(float i=0.0; i<float(p); ++i) {\n" +
                "        vec2 a = pts[int(i)];\n" +
                "        vec2 b = pts[int(mod(i+1., float(p)))];\n" +
                "        vec2 dir = b-a;\n" +
                "        vec2 ort = vec2(-dir.y, dir.x);\n" +
                "        float dc = dot(ort, c-a);\n" +
                "        float du = dot(ort, u-a);\n" +
                "        float d = -du/dc;\n" +
                "        if (d > minD) {\n" +
                "            minD = d;\n" +
                "            minI = i;\n" +
                "        }\n" +
                "    }\n" +
                "    return int(minI);    \n" +
                "}\n" +
                "\n" +
                "vec2 kaleidMap(vec2[12] pts, vec2 u, float offang, int p) {\n" +
                "    vec2 c = polyCenter(pts, p);\n" +
                "    vec2 delta = u-c;\n" +
                "    vec2[3] triangle;\n" +
                "    triangle[0] = c;\n" +
                "    for(float i=0.0; i<float(p); ++i) {\n" +
                "        triangle[1] = pts[int(i)];\n" +
                "        triangle[2] = pts[int(mod(i+1., float(p)))];\n" +
                "        vec2 side1 = triangle[1]-c;\n" +
                "        vec2 side2 = triangle[2]-c;\n" +
                "        float l = (delta.y*side1.x - delta.x*side1.y)/(side1.x*side2.y-side1.y*side2.x);\n" +
                "        float k = (delta.x-l*side2.x)/side1.x;\n" +
                "        if (l>=0.0 && k>=0.0 && l+k<=1.0) {      \n" +
                "            float angle = 3.14159265*2.0/float(p);\n" +
                "            vec2 w = l<k ? vec2(k, l) : vec2(l, k);\n" +
                "            return w.x*vec2(cos(offang), sin(offang)) + w.y*vec2(cos(offang+angle), sin(offang+angle));\n" +
                "        }\n" +
                "    }\n" +
                "    return c+length(delta);\n" +
                "}\n" +
                "\n" +
                "vec2 findStraightPolygon(vec2[12] pts, vec2 u, int N, int p) {\n" +
                "    float code = 0.;\n" +
                "    for(int i=0; i<N; ++i) {\n" +
                "        //if (inStraightPolygon(pts, u, p)) return vec2(code, code);//polyCenter(pts, p);\n" +
                "        if (inStraightPolygon(pts, u, p)) return kaleidMap(pts, u, 0., p);//code, code);//polyCenter(pts, p);\n" +
                "        //if (inStraightPolygon(pts, u, p)) return kaleidMap0(pts, u, 0., p);//code, code);//polyCenter(pts, p);\n" +
                "        int edge = getClosestEdge(pts, u, p);\n" +
                "        pts = hyReflect(pts, edge, p);\n" +
                "        code += float(edge)*pow(float(p), float(i));\n" +
                "    }\n" +
                "    return vec2(1e9, 1e9); // not found\n" +
                "}\n" +
                "\n" +
                "vec2 circleToSquare(vec2 u) {\n" +
                "    float c = u.x/length(u);\n" +
                "    float s = u.y/length(u);\n" +
                "    return u/max(abs(c), abs(s));\n" +
                "}\n" +
                "\n" +
                "vec2 squareToCircle(vec2 u) {\n" +
                "    float c = u.x/length(u);\n" +
                "    float s = u.y/length(u);\n" +
                "    return u*max(abs(c), abs(s));\n" +
                "}\n" +
                "\n" +
                "vec4 circleIntersections(vec2 c1, float r1, vec2 c2, float r2) {\n" +
                "    float d = length(c1-c2);\n" +
                "    if (r1+r2<d) return vec4(0.);\n" +
                "    float x = (d*d - r2*r2 + r1*r1)/(2.*d);\n" +
                "    float y = sqrt(r1*r1 - x*x);\n" +
                "    vec2 M = mix(c1, c2, x/d);\n" +
                "    vec2 dir = normalize(c2-c1);\n" +
                "    vec2 n = vec2(-dir.x, dir.y);\n" +
                "    return vec4(M+y*n, M-y*n);\n" +
                "}\n" +
                "\n" +
                "vec3 makeDispCircle(vec2 u) {\n" +
                "    float l = length(u*100.);\n" +
                "    float d = 1./l;\n" +
                "    float x = 1. + d;\n" +
                "    float r = sqrt(x*x - 1.);\n" +
                "    return vec3(x*normalize(u), r);\n" +
                "}    ";
        // inStraightPolygon passes when the signed distances of u to every chord, skipping zeros,
        // share one sign. getClosestEdge scores each edge by -du/dc, which is u's side distance
        // over the centre's, so an edge that u lies beyond scores positive and the largest score
        // wins. findStraightPolygon reflects the polygon across that edge's circle up to N times
        // until it holds u, or else returns (1e9, 1e9). kaleidMap splits the polygon into p
        // triangles around its centroid and solves delta = k·side1 + l·side2. In the triangle
        // holding u it puts the larger of k and l first, so mirror halves agree, and maps them
        // onto the triangle spanned by unit vectors at offang and offang + 2π/p.
        return UiUtilsKt.singletonListOf(fSrc);
    }

    @NotNull
    @Override
    public final String getShaderSource(@NotNull Environment2 env) {
        // Points beyond the unit circle but inside 1 + thickness return opaque black; farther ones
        // are divided by 1 + thickness and inverted in the unit circle. With thickness 1, (4,0)
        // becomes (2,0) and then (0.5,0). initAngle is the angle of modelTransform's first column
        // and rotates the initial polygon. The third column's xy, B, picks the inversion circle
        // through makeDispCircle. That circle's centre lies along B at distance x = 1 +
        // 1/(100|B|), its radius is sqrt(x² − 1), and it is orthogonal to the unit circle: |B|
        // 0.01 gives centre distance 2 and radius √3.
        String src = "vec4 hyKaleidoscope(vec2 uv, vec2 outPos, int p, int q, mat3 viewTransform, mat3 modelTransform, mat3 texTransform, float offset, float thickness) {\n" +
                "    if (length(uv)>1.0) {\n" +
                "        if (length(uv)<1.0+thickness) {\n" +
                "            return vec4(0., 0., 0., 1.);\n" +
                "        }\n" +
                "        else {\n" +
                "            uv = invert(uv/(1.0+thickness), vec2(0.0, 0.0), 1.0);\n" +
                "        }\n" +
                "    }\n" +
                "    \n" +
                "    float initAngle = /*modelTransform[0].x==0.0 && modelTransform[0].y==0.0 ? 0.0 :*/ atan(modelTransform[0].y, modelTransform[0].x);\n" +
                "    vec2[12] init = makeInitial(getInitD(float(p), float(q)), initAngle, p);\n" +
                "    vec2 B = modelTransform[2].xy;\n" +
                "    if (B.x==0.0 && B.y==0.0) B = vec2(0.00001, 0.00001); // hack to prevent Bi shooting to infinity\n" +
                "    vec2 Bi = invert(B, vec2(0.0, 0.0), 1.0);\n" +
                "    vec2 M = mix(B, Bi, .8);\n" +
                "    vec4 P = circleIntersections(M, length(M), vec2(0.), length(B));\n" +
                "    vec3 circle = makeDispCircle(B);//getCircleForArc(P.xy, P.zw);\n" +
                "    \n" +
                "    init = invert(init, circle.xy, circle.z, p); // move the polygon - tiling may be discontinuous along a line - overall seems better\n" +
                "\n" +
                "    vec2 f = findStraightPolygon(init, uv, 30, p) + uv*offset;\n" +
                "    vec3 col;\n" +
                "    if (f.x<1e9) {\n" +
                "        col = vec3(f, 0.5);\n" +
                "    }\n" +
                "    else { \n" +
                "        col = vec3(0.0);\n" +
                "    }\n" +
                "    vec2 v = tf(inverse(texTransform), f);\n" +
                "    return __source__(v); \n" +
                "}            ";
        // After the polygon is inverted through that circle, findStraightPolygon is allowed 30
        // reflections, and offset·uv is added to what it returns, so the offset preset's 0.25 adds
        // a quarter of the disk position. The f.x < 1e9 test separates found points from the (1e9,
        // 1e9) sentinel. f is passed with inverse(texTransform) to tf, and that result is what
        // __source__ samples. The returned text is the same for every env.
        return src;
    }

    @Override
    public final int getMaxTextureSize() {
        // Fixed at 256, whatever the parameters or inputs are.
        return 256;
    }
}
