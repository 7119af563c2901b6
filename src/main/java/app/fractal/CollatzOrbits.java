/*
 * Defines an orbit-trap fractal effect whose per-pixel GLSL repeatedly applies a seed-controlled
 * complex map and darkens each pixel by how near its orbit passes to a line and a point. The
 * constructor hands the base class its parameter list. getExtraInputs supplies the map as a helper
 * placed ahead of the inherited shared helpers. getShaderSource builds the entry function around
 * the inherited orbitSetup and colorEpilogue snippets. createEffect registers the name
 * collatz-orbits and builds nine preset expressions that call it.
 */
package app.fractal;

import collections.CollectionUtils2;
import collections.MapUtils;

import data.Flow;

import app.effects2.EditSession;
import app.effects2.Effect;

import expr.EffectParameters;
import expr.Environment2;
import expr.FilterConfig;

import linalg.Vector2;

import java.util.List;

import text.TextUtils;

import app.imagefx.ui.UiUtilsKt;

public final class CollatzOrbits extends MandelbrotOrbitsBase {
    /**
     * Shared instance, built once when the class loads; the public constructor still allows
     * separate copies.
     */
    public static final CollatzOrbits INSTANCE = new CollatzOrbits();

    /**
     * The default model transform is a uniform 0.75 scale times a shear by (2, 0.65). Iterations
     * default to 50, and the parameter named seed starts at 0.0 with scale 4.0.
     */
    public CollatzOrbits() {
        // transform parameters first, then the shared orbit settings, then this effect's own parameters
        super(CollectionUtils2.plus(UiUtilsKt.listOfNonNull(new FilterConfig[]{
                        EffectParameters.aspectRatioParam,
                        EffectParameters.modelTransformParam.withValueOf(UiUtilsKt.uniformScaleMatrix(0.75).times(UiUtilsKt.shearMatrix(new Vector2(2f, 0.65f))))}),
                CollectionUtils2.plus(TransformSettings.orbitSettings, UiUtilsKt.listOfNonNull(new FilterConfig[]{
                        EffectParameters.sourceMappedB,
                        EffectParameters.iterationsRange10000.withValueOf(50),
                        EffectParameters.templateScaledWide.withName("seed").withValueOf(0.0).withScale(4.0)}))));
    }

    /**
     * Brightness is g = 1 - dist*0.05, so dist 0 gives 1, dist 10 gives 0.5 and dist 20 gives 0,
     * and beyond 20 g goes negative. With zero iterations dist stays INF, so g is a huge negative
     * number. The result scales outCol, which comes from the inherited snippets spliced in above
     * it.
     */
    @Override
    public final String getShaderSource(Environment2 env) {
        // The GLSL maps the pixel back through the inverse model transform and derives seven map
        // coefficients from seed. It then runs exactly iterations steps with no escape test. Each
        // step feeds threeOrbits and keeps dist as the smaller of two values: five times |dot(uv,
        // s1)|, the distance from the line through the origin perpendicular to the unit vector s1,
        // and the distance to c1 = (20, 0). With seed 0 every sine is 0, giving pa=1, pb=2, pc=1,
        // pd=2, pe=-PI, pf=PI, pg=0.25 and s1=(1, 0).
        return TextUtils.dedent("\n" +
                "        vec4 collatzOrbits(vec2 pos, vec2 outPos, int source_specified, int mode, mat3 transformOrbit, vec4 color, float offset, float colorPower, mat3 modelTransform, int iterations, float seed) {\n" +
                "            mat3 invModelTransform = inverse(modelTransform);\n" +
                "           \n" +
                "            vec2 uv = tf(invModelTransform, pos);\n" +
                "            \n" +
                "            " + orbitSetup + "\n" +
                "            float dist = INF;\n" +
                "            \n" +
                "            float pa = 1.0 + 6.0*sin(seed*3.0);\n" +
                "            float pb = 2.0 + 1.5*sin(seed*5.343);\n" +
                "            float pc = 1.0 + 4.0*sin(seed*7.431);\n" +
                "            float pd = 2.0 + 1.5*sin(seed*9.111);\n" +
                "            float pe = -PI + 0.5*sin(seed*11.003);\n" +
                "            float pf = PI + 0.5*sin(seed*13.884);\n" +
                "            float pg = 0.25 + 0.15*sin(seed*15.343);\n" +
                "            vec2 s1 = vec2(cos(seed), sin(seed));\n" +
                "            vec2 c1 = vec2(20.0, 0.0);\n" +
                "            \n" +
                "            float g = exp(-1.0);\n" +
                "            for(int i=0; i<iterations; ++i) {//length(uv)<100.0) {\n" +
                "                uv = collatz(uv, pa, pb, pc, pd, pe ,pf, pg);  \n" +
                "                \n" +
                "                threeOrbits(orbDist, uv, tR, tG, tB, modes);\n" +
                "                dist = min(dist, 5.0*abs(dot(uv, s1)));\n" +
                "                dist = min(dist, length(uv-c1));\n" +
                "            }\n" +
                "            //float g = i==N ? 1.0 : i/N;\n" +
                "            g = (1.0-dist*0.05)*1.0;\n" +
                "            " + colorEpilogue + "\n" +
                "            return vec4(g, g, g, 1.0) * outCol;\n\n" +
                "//            //return vec4(g * vec3(distR, distG, distB), 1.0);\n" +
                "        }\n" +
                "        ");
    }

    @Override
    public final List<String> getExtraInputs() {
        // Returns the collatz helper followed by the inherited functions list. In GLSL a*u+b adds
        // the scalar b to both components. With seed 0 (e=-PI, f=PI), vec2(e*u.y, f*u.x) is PI
        // times u rotated a quarter turn, so the exponent is i*PI*u.
        return CollectionUtils2.plus(UiUtilsKt.singletonListOf("vec2 collatz(vec2 u, float a, float b, float c, float d, float e, float f, float g) {\n" +
                "    //return ((7.0*u+2.0) - mulI(5.0*u+2.0, expI(vec2(-PI*u.y, PI*u.x)))) * 0.25; // ORIGINAL\n" +
                "\treturn ((a*u+b) - complexMul(c*u+d, complexExp(vec2(e*u.y, f*u.x)))) * g; \n" +
                "}"), functions);
    }

    @Override
    public final Effect createEffect(EditSession model) {
        // Registers this effect under collatz-orbits, the head symbol of every expression built
        // below.
        model.defineValue(this, "collatz-orbits");
        // Keys 0 to 8 name the presets. Preset 0 uses only defaults; the others override some of
        // seed, transforms, mode, offset and color through keyword arguments.
        return model.buildNamedExpression(MapUtils.mapOf(
                new Flow("0", "(collatz-orbits)"),
                new Flow("1", "(collatz-orbits :modelTransform (mat3 (vec3 0.003194181 0.0 0.0) (vec3 0.0 0.003194181 0.0) (vec3 0.5949657 -1.0390539 1.0)) :seed -18.90425709787874 :transformOrbit (mat3 (vec3 0.5650619 0.0 0.0) (vec3 -0.0 0.5650619 0.0) (vec3 -1.3265083 0.9173298 1.0)))"),
                new Flow("2", "(collatz-orbits  :transformOrbit (mat3 (vec3 1.1580803 -0.2718321 0.0) (vec3 0.2718321 1.1580803 0.0) (vec3 1.5120764 0.83296627 1.0)) :seed 5.31792185265187 :mode 16 :modelTransform (mat3 (vec3 -0.07090856 0.0032418803 0.0) (vec3 -0.0032418803 -0.07090856 0.0) (vec3 0.2575187 0.72836727 1.0)) :offset 5.358804320779845)"),
                new Flow("3", "(collatz-orbits  :transformOrbit (mat3 (vec3 0.47588977 -0.60076797 0.0) (vec3 0.60076797 0.47588977 0.0) (vec3 -1.2928545 1.9115758 1.0)) :seed 6.810963565744299 :mode 18 :modelTransform (mat3 (vec3 -0.7668419 0.063907914 0.0) (vec3 -0.063907914 -0.7668419 0.0) (vec3 -0.10031233 -0.42643964 1.0)) :offset 29.35970956285608 :color (rgba 0.5258249 0.5321011 0.5474819 1.0))"),
                new Flow("4", "(collatz-orbits  :transformOrbit (mat3 (vec3 0.4159281 -0.9269486 0.0) (vec3 0.9269486 0.4159281 0.0) (vec3 -6.0201273 5.4412403 1.0)) :seed 8.192998239341916 :mode 24 :modelTransform (mat3 (vec3 -1.3641833 0.69609773 0.0) (vec3 -0.69609773 -1.3641833 0.0) (vec3 -1.3922483 0.44270602 1.0)) :offset 0.0 :color (rgba 0.5258249 0.5321011 0.5474819 1.0))"),
                new Flow("5", "(collatz-orbits  :transformOrbit (mat3 (vec3 1.0117971 -1.8748817 0.0) (vec3 1.8748817 1.0117971 0.0) (vec3 -7.9340467 6.174478 1.0)) :seed 9.268222324228203 :mode 24 :modelTransform (mat3 (vec3 -0.046490535 -0.03441348 0.0) (vec3 0.03441348 -0.046490535 0.0) (vec3 -0.9720523 1.0001377 1.0)) :offset -2.768348106971156 :color (rgba 0.5258249 0.5321011 0.5474819 1.0))"),
                new Flow("6", "(collatz-orbits  :transformOrbit (mat3 (vec3 0.7702483 -1.5559919 0.0) (vec3 1.5559919 0.7702483 0.0) (vec3 -11.0259 6.859206 1.0)) :seed 11.320246795497843 :mode 34 :modelTransform (mat3 (vec3 -0.065429956 4.9474876E-4 0.0) (vec3 -4.9474876E-4 -0.065429956 0.0) (vec3 11.666965 0.9842116 1.0)) :offset -2.2572960486778855 :color (rgba 0.5258249 0.5321011 0.5474819 1.0))"),
                new Flow("7", "(collatz-orbits  :mode 6 :seed 11.488374022671964 :offset -2.2572960486778855 :color (rgba 0.5258249 0.5321011 0.5474819 1.0 ) :transformOrbit (mat3 (vec3 0.2310263 0.0 0.0) (vec3 -0.0 0.2310263 0.0) (vec3 -1.2652909 1.530303 1.0)) :modelTransform (mat3 (vec3 -1.2993034 -0.9333817 0.0) (vec3 0.9333817 -1.2993034 0.0) (vec3 -1.6768436 -1.0535351 1.0)))"),
                new Flow("8", "(collatz-orbits  :mode 5 :seed 14.578598861479982 :offset -2.2572960486778855 :color (rgba 0.5258249 0.5321011 0.5474819 1.0 ) :transformOrbit (mat3 (vec3 1.287875 0.0 0.0) (vec3 -0.0 1.287875 0.0) (vec3 -4.7458053 2.6014895 1.0)) :modelTransform (mat3 (vec3 -0.06883537 -0.01984359 0.0) (vec3 0.01984359 -0.06883537 0.0) (vec3 -0.5696084 1.1544116 1.0)))")
        ));
    }
}
