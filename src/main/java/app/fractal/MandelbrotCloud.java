/*
 * Renders a density image of Mandelbrot-type orbits. Every orbit point adds a weight that is
 * largest when it lands within 0.01 of the pixel's fractal-space position, and the summed weight,
 * scaled per channel, is the output color. The power parameter picks one of three loops. Julianess
 * blends the pixel and the offset translation into the loop constant t and start point z0: at 0
 * the pixel is the constant and the orbit starts at the offset, and at 1 the roles swap.
 */
package app.fractal;

import collections.CollectionUtils2;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.Variant;

import expr.EffectParameters;
import expr.Environment2;
import expr.FilterConfig;
import expr.TransformType;

import linalg.Vector2;

import linalg.Matrices;

import app.compose.ColumnLayout;

import app.imagefx.ui.UiUtilsKt;

/**
 * Density image. For power 2 it iterates a grid of starting points with the constant t, and other
 * powers the one orbit from z0; each sums how close the orbit points land to the pixel.
 */
public final class MandelbrotCloud extends MandelbrotOrbitsBase {
    public static final MandelbrotCloud INSTANCE = new MandelbrotCloud();

    public MandelbrotCloud() {
        // Declares its own transformOrbit parameter, defaulting to a translation by (-1, 0). Power
        // is limited to 0.01 to 100 with default 2.0, which selects the grid branch of the shader.
        super(CollectionUtils2.plus(UiUtilsKt.listOfNonNull(new FilterConfig[]{
                        EffectParameters.aspectRatioParam,
                        EffectParameters.modelTransformParam.withValueOf(UiUtilsKt.uniformScaleMatrix(0.75).times(UiUtilsKt.shearMatrix(new Vector2(0.65f, 0f)))),
                        new FilterConfig("offsetTransform", TransformType.INSTANCE, Matrices.identity(), null, null, null, null, null, null, null, null, null, null,
                                null, "Transform", "Offset", null, null, null, null, null, 1073692664),
                        new FilterConfig("transformOrbit", TransformType.INSTANCE, UiUtilsKt.translateMatrix(-1.0, 0.0), null, null, null, null, null, null, null, null, null, null, null,
                                "Transform", "T. Orbit", null, Boolean.TRUE, null, null, null, 1073561592)}),
                UiUtilsKt.listOfNonNull(new FilterConfig[]{
                        EffectParameters.sourceMappedB,
                        EffectParameters.iterationsRange10000.withValueOf(50),
                        EffectParameters.templateOffset.withName("julianess").withValueOf(0.0),
                        ColumnLayout.rangedParam(0.01, 100.0, EffectParameters.powerParam).withValueOf(2.0).withDefaultMode()})));
    }

    /**
     * Each orbit point adds 0.0001/max(0.0001, |z - uv|^2): 1 at distance 0.01 or less, 0.01 at
     * distance 0.1. In every branch the sum is divided by N*N*iterations (45000 for 50
     * iterations), then scaled by 1000, 20000 and 10000 for red, green and blue. A sum of 45
     * therefore gives channel values 1, 20 and 10.
     */
    @Override
    public final String getShaderSource(Environment2 env) {
        // For power exactly 2, the start points form a 30 by 30 grid from -1.75 to 1.75 in steps
        // of 3.5/29, about 0.121. Each is iterated as z^2 + t until |z|^2 exceeds 2, and the inner
        // z shadows the outer one, so z0 does not feed this branch. Power 3 expands z^3 + t into
        // components and stops at |z|^2 > 4e8. Any other power uses the polar form, |z|^power at
        // power times the atan angle, and stops at |z| > 20000. Both single-orbit branches start
        // from z0.
        return "" +
                "        vec4 mandelbrotCloud(vec2 pos, vec2 outPos, int source_specified, mat3 modelTransform, mat3 offsetTransform, int iterations, float julianess, float power) {\n" +
                "            float cj = cos(julianess * PI*0.5);\n" +
                "            float sj = sin(julianess * PI*0.5);\n" +
                "            \n" +
                "            mat3 invModelTransform = inverse(modelTransform);\n" +
                "\n" +
                "            vec2 uv = tf(invModelTransform, pos);\n" +
                "            vec2 t = cj*uv + sj*offsetTransform[2].xy;\n" +
                "            vec2 z0 = sj*uv + cj*offsetTransform[2].xy;\n" +
                "            \n" +
                "            vec2 z = z0;\n" +
                "        \n" +
                "            vec2 prev = t;\n" +
                "        \n" +
                "            int iter = 0;\n" +
                "            float d2 = 0.0;\n" +
                "            bool outside = true;\n" +
                "            \n" +
                "            int N = 30;\n" +
                "            float totalSqrDist = 0.0;\n" +
                "            float aN = 3.5/float(N-1);\n" +
                "            float bN = -1.75;\n" +
                "                        \n" +
                "            if (power == 2.0) {\n" +
                "                for(int i=0; i<N; ++i) {\n" +
                "                    for(int j=0; j<N; ++j) {\n" +
                "                        vec2 z = vec2(float(i), float(j)) * aN + bN;\n" +
                "                        iter = 0;\n" +
                "                        while (iter < iterations) {\n" +
                "                            ++iter;\n" +
                "                            prev = z;\n" +
                "                            z.x = prev.x*prev.x - prev.y*prev.y + t.x;\n" +
                "                            z.y = 2.0*prev.x*prev.y + t.y;\n" +
                "                            d2 = dot(z, z);\n" +
                "                            vec2 delta = z-uv;\n" +
                "                            totalSqrDist += 0.0001/max(0.0001, dot(delta, delta));\n" +
                "                                                                            \n" +
                "                            if (d2 > 2.0) {\n" +
                "                                outside = false;\n" +
                "                                break;\n" +
                "                            }\n" +
                "                        }\n" +
                "                    }\n" +
                "                }\n" +
                "            }\n" +
                "            else if (power == 3.0) {\n" +
                "                while (iter < iterations) {\n" +
                "                    ++iter;\n" +
                "                    prev = z;\n" +
                "                    z.x = prev.x*prev.x*prev.x - 3.0*prev.y*prev.y*prev.x + t.x;\n" +
                "                    z.y = -prev.y*prev.y*prev.y + 3.0*prev.x*prev.x*prev.y + t.y;\n" +
                "                    d2 = dot(z, z);\n" +
                "                    vec2 delta = z-uv;\n" +
                "                    totalSqrDist += 0.0001/max(0.0001, dot(delta, delta));\n" +
                "                    \n" +
                "                    if (d2 > 400000000.0) {\n" +
                "                        outside = false;\n" +
                "                        break;\n" +
                "                    }\n" +
                "                }\n" +
                "            }\n" +
                "            else {\n" +
                "                float d = length(z);\n" +
                "        \n" +
                "                while (iter < iterations) {\n" +
                "                    ++iter;\n" +
                "                    prev = z;\n" +
                "                    float angle = atan(prev.y, prev.x);\n" +
                "                    //if (angle<0.0) angle+=M_2PI;\n" +
                "        \n" +
                "                    float dp = pow(d, power);\n" +
                "                    z.x = dp*cos(power*angle) + t.x;\n" +
                "                    z.y = dp*sin(power*angle) + t.y;\n" +
                "                    vec2 delta = z-uv;\n" +
                "                    totalSqrDist += 0.0001/max(0.0001, dot(delta, delta));\n" +
                "                            \n" +
                "                    d = length(z);\n" +
                "                    if (d > 20000.0) {\n" +
                "                        outside = false;\n" +
                "                        break;\n" +
                "                    }\n" +
                "                }\n" +
                "        \n" +
                "                d2 = d*d;\n" +
                "            }\n" +
                "        \n" +
                "            float kDiv = 1.0/float(N*N*iterations);\n" +
                "            //vec4 outCol = vec4(totalSqrDist*kDiv, totalSqrDist*kDiv*0.25, pow(0.1, totalSqrDist*kDiv), 1.);\n" +
                "            vec4 outCol = vec4(totalSqrDist*kDiv*1000., totalSqrDist*kDiv*20000.0, totalSqrDist*kDiv*10000., 1.);\n" +
                "            \n" +
                "            return outCol;\n" +
                "//            return vec4(distR, distG, distB, 1.0);\n" +
                "        }";
    }

    @Override
    public final Effect createEffect(EditSession model) {
        // Registers the name used by the variant's expression below.
        model.defineValue(this, "mandelbrot-cloud");
        // Builds a single variant named default that calls mandelbrot-cloud with transformOrbit
        // set to a 0.725 scale and a translation of (-1.48, 1.06).
        return model.buildExpressionFromList(UiUtilsKt.singletonListOf(new Variant("default", "(mandelbrot-cloud :transformOrbit (mat3 (vec3 0.72546864 0.0 0.0) (vec3 -0.0 0.72546864 0.0) (vec3 -1.4821224 1.0643047 1.0)))", false, true, false, false, 52)));
    }
}
