/*
 * Renders an escape-time fractal that blends between a Mandelbrot and a Julia iteration and colors
 * each pixel by how close its orbit comes to up to three shape traps. The constructor builds the
 * parameter list and hands it to the base class. The base class also supplies the GLSL helpers and
 * the two snippets that getShaderSource splices around the iteration loop. createEffect registers
 * the code name and builds the effect from four preset expressions, whose keys such as :julianess
 * and :offsetTransform name parameters declared in the constructor.
 */
package app.fractal;

import collections.CollectionUtils;
import collections.MapUtils;

import app.imagefx.ui.UiUtilsKt;

import app.effects2.EditSession;
import app.effects2.Effect;

import util.Flow;

import expr.Environment2;
import expr.EffectParameters;
import expr.FilterConfig;
import expr.TransformType;

import linalg.Vector2;

import app.compose.ColumnLayout;

import linalg.Matrices;

import parser.ExpressionParser;

/**
 * Mandelbrot set orbits.
 */
public final class MandelbrotOrbits extends MandelbrotOrbitsBase {
    /**Mandelbrot orbit.*/
    public static final MandelbrotOrbits instance = new MandelbrotOrbits();

    public MandelbrotOrbits() {
        // The list handed to the base starts with the first group: aspect ratio, a model transform
        // that defaults to a 0.75 uniform scale times a 0.65 horizontal shear, and an identity
        // offset transform. TransformSettings.orbitSettings follows, then the source, the
        // iteration count (default 50), julianess and power. Julianess reuses the template offset
        // parameter under a new name with default 0. Power is limited to 0.01 to 100 with default
        // 2, which selects the closed-form squared branch in the shader.
        super(CollectionUtils.plus(UiUtilsKt.listOfNonNull(
                EffectParameters.aspectRatioParam,
                EffectParameters.modelTransformParam.withDefault(UiUtilsKt.uniformScaleMatrix(0.75).times(UiUtilsKt.shearMatrix(new Vector2(0.65f, 0.0f)))),
                new FilterConfig("offsetTransform", TransformType.instance, Matrices.identity(), null, null, null, null, null, null, null, null, null, null, null,
                "Transform", "Offset", null, null, null, null, null, 1073692664).withDefaultMode().withReplacedTags("extra")),
            CollectionUtils.plus(
                TransformSettings.orbitSettings,
                UiUtilsKt.listOfNonNull(
                    EffectParameters.sourceMappedB,
                    EffectParameters.iterationsRange10000.withDefault(50),
                    EffectParameters.templateOffset.withName("julianess").withDefault(0.0).withReplacedTags("extra"),
                    ColumnLayout.withRange(0.01, 100.0, EffectParameters.powerParam).withDefault(2.0).withDefaultMode().withReplacedTags("extra")
                )
            )
        ));
    }

    /**
     * Registers the effect and builds it from its example presets.
     */
    @Override
    public final Effect createEffect(EditSession model) {
        // Registered before the presets are parsed, since every preset expression below starts
        // with this code name.
        model.registerEffect(this, "mandelbrot-orbits");

        // Preset mode values use the tens digit as trap type and the units digit as the layout
        // chosen in getOrbitModes. Mode 14 gives three rings, the extra two rotated by PI/3 and
        // PI2/3. Mode 28 gives three line traps, two of them translated. Mode 1 gives two point
        // traps, the second rotated by PI. Each mat3 is written as three columns, so the last vec3
        // holds the translation, for example (-1.4821224, 1.0643047) in preset 0.
        final Effect mast = model.effectFromNamedCode(
                MapUtils.mapOf(
                        new Flow("0", "(mandelbrot-orbits :transformOrbit (mat3 (vec3 0.72546864 0.0 0.0) (vec3 -0.0 0.72546864 0.0) (vec3 -1.4821224 1.0643047 1.0)))"),
                        new Flow("1", "(mandelbrot-orbits :mode 14 :transformOrbit (mat3 (vec3 1.0 0.0 0.0) (vec3 -0.0 1.0 0.0) (vec3 -1.1245117 -0.32883024 1.0)) :modelTransform (mat3 (vec3 -2.8472313E-8 0.6513706 0.0) (vec3 -0.6513706 -2.8472313E-8 0.0) (vec3 0.0 0.5 1.0)))"),
                        new Flow("2", "(mandelbrot-orbits :mode 28 :transformOrbit (mat3 (vec3 0.5525162 -0.0 0.0) (vec3 0.0 0.5525162 0.0) (vec3 -9.704586 2.2514555 1.0)) :modelTransform (mat3 (vec3 0.46123162 -0.46123162 0.0) (vec3 0.46123162 0.46123162 0.0) (vec3 0.0 0.02837852 1.0)) :julianess 1.0 :offsetTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 -0.0 1.0 0.0) (vec3 -0.74316406 -0.091742635 1.0)))"),
                        new Flow("3", "(mandelbrot-orbits :source source1 :mode 1 :transformOrbit (mat3 (vec3 0.72585934 0.0 0.0) (vec3 -0.0 0.72585934 0.0) (vec3 -0.123348355 -0.5733575 1.0)) :modelTransform (mat3 (vec3 2.7654042 2.6068633 0.0) (vec3 -2.6068633 2.7654042 0.0) (vec3 -1.9284029 2.8267665 1.0)))")));

        return mast;
    }

    @Override
    public final String getShaderSource(Environment2 environment) {
        // Concatenation order matters: orbitSetup declares orbDist, tR, tG, tB and modes, which
        // threeOrbits reads inside the loop, and colorEpilogue defines the outCol that the final
        // return uses. Julianess swaps the two roles. At 0, cj is 1 and sj is 0, so the pixel uv
        // is the added constant and the orbit starts at the offset translation, giving a
        // Mandelbrot set. At 1 the roles swap, giving a Julia set with the offset as constant.
        // Powers 2 and 3 expand z to that power in closed form, and any other power uses the polar
        // form |z|^p times (cos pθ, sin pθ). Every branch stops at radius 20000; the squared test
        // uses 400000000. ty is the smoothed count 1 + iter - log(log d)/log(power).
        return ExpressionParser.trimIndent("\n        vec4 mandelbrotOrbits(vec2 pos, vec2 outPos, int source_specified, int mode, mat3 modelTransform, mat3 offsetTransform, mat3 transformOrbit, vec4 color, float offset, float colorPower, int iterations, float julianess, float power) {\n            float cj = cos(julianess * PI*0.5);\n            float sj = sin(julianess * PI*0.5);\n            \n            mat3 invModelTransform = inverse(modelTransform);\n\n            "
                + orbitSetup
                + "\n                  \n            vec2 uv = tf(invModelTransform, pos);\n            vec2 t = cj*uv + sj*offsetTransform[2].xy;\n            vec2 z0 = sj*uv + cj*offsetTransform[2].xy;\n            \n            vec2 z = z0;\n        \n            vec2 prev = t;\n        \n            int iter = 0;\n            float d2 = 0.0;\n            bool outside = true;\n                        \n            if (power == 2.0) {\n                while (iter < iterations) {\n                    ++iter;\n                    prev = z;\n                    z.x = prev.x*prev.x - prev.y*prev.y + t.x;\n                    z.y = 2.0*prev.x*prev.y + t.y;\n                    d2 = dot(z, z);\n                    \n                    threeOrbits(orbDist, z, tR, tG, tB, modes);\n                                        \n                    if (d2 > 400000000.0) {\n                        outside = false;\n                        break;\n                    }\n                }\n            }\n            else if (power == 3.0) {\n                while (iter < iterations) {\n                    ++iter;\n                    prev = z;\n                    z.x = prev.x*prev.x*prev.x - 3.0*prev.y*prev.y*prev.x + t.x;\n                    z.y = -prev.y*prev.y*prev.y + 3.0*prev.x*prev.x*prev.y + t.y;\n                    d2 = dot(z, z);\n                    \n                    threeOrbits(orbDist, z, tR, tG, tB, modes);\n                    \n                    if (d2 > 400000000.0) {\n                        outside = false;\n                        break;\n                    }\n                }\n            }\n            else {\n                float d = length(z);\n        \n                while (iter < iterations) {\n                    ++iter;\n                    prev = z;\n                    float angle = atan(prev.y, prev.x);\n                    //if (angle<0.0) angle+=M_2PI;\n        \n                    float dp = pow(d, power);\n                    z.x = dp*cos(power*angle) + t.x;\n                    z.y = dp*sin(power*angle) + t.y;\n        \n                    threeOrbits(orbDist, z, tR, tG, tB, modes);\n                    \n                    d = length(z);\n                    if (d > 20000.0) {\n                        outside = false;\n                        break;\n                    }\n                }\n        \n                d2 = d*d;\n            }\n        \n        \n            float angle = 0.0;\n            float d = sqrt(d2);\n            float ty = 1.0 + float(iter) - log(log(d))/log(power);\n//            float grey = (1.0/ty);\n            \n            "
                + colorEpilogue
                + "\n            return outCol;\n//            return vec4(distR, distG, distB, 1.0);\n        }\n        ");
    }
}
