/*
 * Renders a Mandelbrot or Julia iteration in which the orbit is pulled back toward its constant on
 * every step, then uses the final orbit point as a coordinate into the source image. The
 * constructor passes the editable parameters and their defaults to the base class. createEffect
 * registers the expression name and a list of preset expressions, and getShaderSource supplies the
 * GLSL function that those expressions call.
 */
package app.fractal;

import app.effects2.Effect;
import app.effects2.EditSession;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import linalg.Vector2;
import linalg.Matrices;
import expr.Environment2;
import expr.TransformType;
import expr.FilterConfig;
import expr.EffectParameters;
import app.compose.ColumnLayout;

public final class MandelbrotCurbedEffect extends MandelbrotOrbitsBase {
    /**
     * Shared instance. The class declares no instance fields, so any other instance would behave
     * the same.
     */
    public static final MandelbrotCurbedEffect INSTANCE = new MandelbrotCurbedEffect();

    public MandelbrotCurbedEffect() {
        // The default model transform frames the set with a 0.75 scale times a (0.65, 0) shear.
        // The identity offsetTransform puts the shader's fixed point at (0, 0). An intensity of
        // 0.0 makes the shader's pull factor zero, which leaves a plain iteration.
        super(UiUtilsKt.listOfNonNull(new FilterConfig[]{EffectParameters.sourceMappedB.withFixedSize(), EffectParameters.iterationsParam.withValueOf(50), EffectParameters.intensityParam.withValueOf(0.0), EffectParameters.templateParam.withName("julianess").withValueOf(0.0), ColumnLayout.bounded(0.01, 100.0, EffectParameters.powerParam).withValueOf(2.0).withDefaultMode(), EffectParameters.pencilPositionParam, EffectParameters.modelTransformParam.withValueOf(UiUtilsKt.uniformScaleMatrix(0.75).times(UiUtilsKt.shearMatrix(new Vector2(0.65F, 0.0F)))), new FilterConfig("offsetTransform", TransformType.INSTANCE, Matrices.identity(), null, null, null, null, null, null, null, null, null, null, null, "Transform", "Offset", null, null, null, null, Integer.valueOf(20), 1069498360), EffectParameters.textureTransformParam}));
    }

    @Override
    public final Effect createEffect(EditSession model) {
        model.defineValue(this, "mandelbrot-curbed");
        // In cyclone, julianess 1.0 makes the shader iterate a Julia set whose constant
        // (-0.363794, 0.2510873) comes from the offset translation. The shader inverts the
        // 0.19760124 offset scale, so plane coordinates become about 5.06 times the pixel
        // position.
        return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[]{new Variant("default", "(mandelbrot-curbed source1 :intensity 30.0)", false, true, false, false, 52), new Variant("cyclone", "(mandelbrot-curbed source1 :intensity 33.7 :iterations 2 :julianess 1.0 :modelTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.0 0.0 1.0)) :offsetTransform (mat3 (vec3 0.19760124 -0.0 0.0) (vec3 0.0 0.19760124 -0.0) (vec3 -0.363794 0.2510873 1.0)))", false, false, false, false, 60), new Variant("triclone", "(mandelbrot-curbed source1 :intensity 33.67769603886887 :iterations 2 :julianess 1.0 :modelTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.0 0.0 1.0)) :offsetTransform (mat3 (vec3 0.19760124 -0.0 0.0) (vec3 0.0 0.19760124 -0.0) (vec3 -0.363794 0.2510873 1.0)) :power 3.0 :texTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 -0.0) (vec3 0.35707664 -0.09625602 1.0)))", false, false, false, false, 60), new Variant("exclamation", "(mandelbrot-curbed source1 :intensity -85.44760459710743 :modelTransform (mat3 (vec3 -5.2453668E-8 1.2 0.0) (vec3 -1.2 -5.2453668E-8 0.0) (vec3 0.0 0.65 1.0)))", false, false, false, false, 60), new Variant("flow", "(mandelbrot-curbed source1 :intensity 31.230926513671857 :modelTransform (mat3 (vec3 -25.866678 20.10285 0.0) (vec3 -20.10285 -25.866678 0.0) (vec3 3.6883483 28.76566 1.0)) :offsetTransform (mat3 (vec3 0.39380643 -0.0 0.0) (vec3 0.0 0.39380643 -0.0) (vec3 -0.9007799 0.5224094 1.0)) :texTransform (mat3 (vec3 0.9999962 0.0 0.0) (vec3 -0.0 0.9999962 0.0) (vec3 0.0 0.0 1.0)) :iterations 44)", false, false, false, false, 60), new Variant("julia", "(mandelbrot-curbed source1 :intensity 30.0 :julianess 1.0 :offsetTransform (mat3 (vec3 0.1407842 0.0 -0.0) (vec3 0.0 0.1407842 0.0) (vec3 -0.50012344 0.5704012 1.0)) :modelTransform (mat3 (vec3 1.8594207 0.787887 -0.0) (vec3 -0.787887 1.8594207 0.0) (vec3 0.0 0.0 1.0)) :iterations 50)", false, false, false, false, 60)}));
    }

    /**
     * julianess swaps the roles of the pixel and the offset point. At 0, t is the mapped pixel and
     * z starts at the offset translation. At 1, t is the offset translation and z starts at the
     * pixel. Values in between mix the two with cos and sin of julianess·π/2. The pixel is mapped
     * through the inverse of modelTransform times the 2×2 part of offsetTransform.
     */
    @Override
    public final String getShaderSource(Environment2 environment) {
        // p grows with the fifth power of intensity: it is 4 at 50, 4·30⁵/50⁵ ≈ 0.311 at 30, and
        // negative for a negative intensity. Each step sets z = (z + k·t)/(k+1) with k = |z|²·p,
        // which drags z toward t harder the farther it has run. No escape test is made, so every
        // pixel runs all iterations. The final z, passed through the inverse texTransform, picks
        // the source sample.
        return "vec4 mandelbrotCurbed(vec2 pos, vec2 outPos, int source_specified, mat3 modelTransform, mat3 offsetTransform, mat3 texTransform, float intensity, int iterations, float julianess, float power) {\n    float cj = cos(julianess * PI*0.5);\n    float sj = sin(julianess * PI*0.5);\n    \n    mat3 invModelTransform = inverse(modelTransform*mat3(vec3(offsetTransform[0].xy, 0.0), vec3(offsetTransform[1].xy, 0.0), vec3(0.0, 0.0, 1.0)));\n          \n    vec2 uv = tf(invModelTransform, pos);\n    vec2 t = cj*uv + sj*offsetTransform[2].xy;\n    vec2 z0 = sj*uv + cj*offsetTransform[2].xy;\n        \n    float p = intensity*intensity*intensity*intensity*intensity * (4.0/pow(50.0, 5.0));\n\n    vec2 z = z0;\n\n    vec2 prev = t;\n\n    int iter = 0;\n    float d2 = 0.0;\n    bool inside = true;\n    \n    if (power == 2.0) {\n        while (iter < iterations) {\n            ++iter;\n            prev = z;\n            z.x = prev.x*prev.x - prev.y*prev.y + t.x;\n            z.y = 2.0*prev.x*prev.y + t.y;\n            float len = length(z);\n            float k = len*len*p;\n            z = (z + k*t)/(k+1.0);\n        }\n    }\n    else if (power == 3.0) {\n        while (iter < iterations) {\n            ++iter;\n            prev = z;\n            z.x = prev.x*prev.x*prev.x - 3.0*prev.y*prev.y*prev.x + t.x;\n            z.y = -prev.y*prev.y*prev.y + 3.0*prev.x*prev.x*prev.y + t.y;\n            float len = length(z);\n            float k = len*len*p;\n            z = (z + k*t)/(k+1.0);\n        }\n    }\n    else {\n        float d = length(z);\n\n        while (iter < iterations) {\n            ++iter;\n            prev = z;\n            float angle = atan(prev.y, prev.x);\n            //if (angle<0.0) angle+=M_2PI;\n\n            float dp = pow(d, power);\n            z.x = dp*cos(power*angle) + t.x;\n            z.y = dp*sin(power*angle) + t.y;\n\n            float len = length(z);\n            float k = len*len*p;\n            z = (z + k*t)/(k+1.0);\n            d = len;\n        }\n\n    }\n    \n    \n    return __source__(tf(inverse(texTransform), z));\n}\n";
    }
}
