/*
 * Defines an orbit-trap effect that iterates z to p*(exp(swap(z)) - z/2) for each pixel, where
 * swap exchanges the two components, and shades by how close the orbit comes to a line and a
 * point. The shader maps the pixel through the inverse model transform and splices in the
 * inherited orbitSetup. A fixed-length loop then feeds threeOrbits, and the inherited
 * colorEpilogue follows. A julianess blend decides where the map's constant p comes from.
 */
package app.fractal;

import collections.CollectionUtils2;

import app.effects2.EditSession;
import app.effects2.Effect;

import expr.EffectParameters;
import expr.Environment2;
import expr.FilterConfig;
import expr.TransformType;

import linalg.Vector2;

import java.util.List;

import linalg.Matrices;

import text.TextUtils;

import app.imagefx.ui.UiUtilsKt;

public final class EvilEyeOrbits extends MandelbrotOrbitsBase {
    public static final EvilEyeOrbits INSTANCE = new EvilEyeOrbits();

    /**
     * Adds an offsetTransform matrix and a julianess value, both tagged extra; the matrix's
     * translation and the blend value feed the constant t in the shader. The model transform
     * defaults to a 0.25 scale times a shear by (0.65, 0).
     */
    public EvilEyeOrbits() {
        // transform parameters first, then the shared orbit settings, then this effect's own parameters
        super(CollectionUtils2.plus(UiUtilsKt.listOfNonNull(new FilterConfig[]{
                        EffectParameters.aspectRatioParam,
                        EffectParameters.modelTransformParam.withValueOf(UiUtilsKt.uniformScaleMatrix(0.25).times(UiUtilsKt.shearMatrix(new Vector2(0.65f, 0f)))),
                        new FilterConfig("offsetTransform", TransformType.INSTANCE, Matrices.identity(), null, null, null, null, null, null, null, null, null, null, null,
                                "Transform", "Offset", null, null, null, null, null, 1073692664).withReplacedTags("extra")}),
                CollectionUtils2.plus(TransformSettings.orbitSettings, UiUtilsKt.listOfNonNull(new FilterConfig[]{
                        EffectParameters.sourceMappedB,
                        EffectParameters.iterationsRange10000.withValueOf(50),
                        EffectParameters.templateOffset.withName("julianess").withValueOf(0.0).withReplacedTags("extra"),
                        EffectParameters.templateScaledWide.withName("seed").withValueOf(0.0).withScale(4.0)}))));
    }

    @Override
    public final List<String> getExtraInputs() {
        // z.yx swaps the components, so exp is taken of y + ix. complexMul then multiplies that
        // difference by the constant p. The helper is listed ahead of the inherited functions
        // list.
        return CollectionUtils2.plus(UiUtilsKt.singletonListOf("vec2 evilEye(vec2 z, vec2 p, float a, float b, float c, float d, float e, float f, float g) {\n" +
                "\treturn complexMul(p, complexExp(z.yx)-0.5*z);\n" +
                "}"), functions);
    }

    /**
     * With seed 0 the trap direction s1 is (1, 0), so the line trap measures five times |uv.x|,
     * and brightness falls from 1 at dist 0 to 0 at dist 20.
     */
    @Override
    public final String getShaderSource(Environment2 env) {
        // cj and sj are cos and sin of julianess*PI/2, and offsetTransform[2].xy is the
        // translation column of the offset matrix. The loop constant is t = cj*uv + sj*offset: at
        // julianess 0 it is the pixel itself, at 1 it is the offset for every pixel, and at 0.5
        // both weigh about 0.707. The iteration itself starts from the pixel position uv.
        return TextUtils.dedent("\n" +
                "        vec4 evilEyeOrbits(vec2 pos, vec2 outPos, int source_specified, int mode, float julianess, mat3 transformOrbit, vec4 color, float offset, float colorPower,  mat3 offsetTransform, mat3 modelTransform, int iterations, float seed) {\n" +
                "            mat3 invModelTransform = inverse(modelTransform);\n" +
                "           \n" +
                "            float cj = cos(julianess * PI*0.5);\n" +
                "            float sj = sin(julianess * PI*0.5);\n" +
                "            vec2 uv = tf(invModelTransform, pos);\n" +
                "            vec2 t = cj*uv + sj*offsetTransform[2].xy;\n" +
                "            vec2 z0 = sj*uv + cj*offsetTransform[2].xy;\n" +
                "            \n" +
                "            vec2 z = z0;\n" +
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
                "                uv = evilEye(uv, t, pa, pb, pc, pd, pe ,pf, pg);  \n" +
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
    public final Effect createEffect(EditSession model) {
        model.defineValue(this, "evil-eye-orbits");
        // Builds one expression calling evil-eye-orbits with all defaults, using the name
        // registered just above.
        return model.createCodeEffect("(evil-eye-orbits)");
    }
}
