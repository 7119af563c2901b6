/*
 * Renders a Mandelbrot or Julia iteration and turns each pixel's orbit into a 2D coordinate, which
 * is used to sample the source image or, with no source, to build a test colour. The constructor
 * passes the parameters to the base class, including a map mode from 0 to 20 that the shader
 * splits into an escape radius and a coordinate mapping. createEffect registers the expression
 * name and returns a single code effect on source1, and getShaderSource supplies the GLSL
 * function.
 */
package app.fractal;

import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.imagefx.ui.UiUtilsKt;
import linalg.Vector2;
import linalg.Matrices;
import expr.Environment2;
import expr.TransformType;
import expr.FilterConfig;
import expr.EffectParameters;
import app.compose.ColumnLayout;

public final class MandelbrotMappedEffect extends MandelbrotOrbitsBase {
    public static final MandelbrotMappedEffect INSTANCE = new MandelbrotMappedEffect();

    public MandelbrotMappedEffect() {
        // Map mode starts at 0, which gives escape radius 2 and mapping 0 in the shader. Shadows
        // only blends toward colorIn when it is above 0.
        super(UiUtilsKt.listOfNonNull(new FilterConfig[]{EffectParameters.sourceMappedB, EffectParameters.iterationsParam.withValueOf(50), EffectParameters.templateParam.withName("julianess").withValueOf(0.0), EffectParameters.colorInParam.withValueOf(DefaultShape.INNER), EffectParameters.shadowsParam, ColumnLayout.bounded(0.01, 100.0, EffectParameters.powerParam).withValueOf(2.0).withDefaultMode(), ColumnLayout.bounded(0.0, 20.0, EffectParameters.modeParam.withLabel("map mode")).withValueOf(0), EffectParameters.pencilPositionParam, EffectParameters.modelTransformParam.withValueOf(UiUtilsKt.uniformScaleMatrix(0.75).times(UiUtilsKt.shearMatrix(new Vector2(0.65F, 0.0F)))), new FilterConfig("offsetTransform", TransformType.INSTANCE, Matrices.identity(), null, null, null, null, null, null, null, null, null, null, null, "Transform", "Offset", null, null, null, null, null, 1073692664), EffectParameters.textureTransformParam}));
    }

    @Override
    public final Effect createEffect(EditSession model) {
        model.defineValue(this, "mandelbrot-mapped");
        // Offers one expression rather than a preset list.
        return model.createCodeEffect("(mandelbrot-mapped source1)");
    }

    /**
     * mode%4 picks the escape radius (2, 4, 100 or 100000) and mode/4 picks the mapping. For
     * example, mode 13 gives radius 4 with mapping 3. Modes 16 to 19 have no mapping branch and
     * leave w = z. Mode 20 takes a separate path with no escape test and samples the source at the
     * final z. With no source, the colour's red and green come from fract(w) through the inverse
     * texTransform, and blue is fixed at 0.5.
     */
    @Override
    public final String getShaderSource(Environment2 environment) {
        // Escaping sets inside to false and stops the loop; the general branch compares the
        // length, and the others compare the squared length. x is a smoothed count, 1 + iter −
        // log(log d)/log 2, using base 2 for any power. y is twice the second component of
        // complexLog(z), and the mapping builds w from these. When shadows is above 0, the colour
        // is mixed toward colorIn by (x − iter)·dLimit²·shadows without clamping: escaping near d
        // = 2 gives x − iter ≈ 1.53, so the factor is about 6.1·shadows. Pixels that never escape
        // go through mergeColor with colorIn.
        return "vec4 mandelbrotMapped(vec2 pos, vec2 outPos, int source_specified, int mode, float shadows, mat3 modelTransform, mat3 offsetTransform, mat3 texTransform, vec4 colorIn, int iterations, float julianess, float power) {\n    float cj = cos(julianess * PI*0.5);\n    float sj = sin(julianess * PI*0.5);\n    \n    mat3 invModelTransform = inverse(modelTransform);\n          \n    vec2 uv = tf(invModelTransform, pos);\n    vec2 t = cj*uv + sj*offsetTransform[2].xy;\n    vec2 z0 = sj*uv + cj*offsetTransform[2].xy;\n    \n    vec2 z = z0;\n\n    vec2 prev = t;\n\n    int iter = 0;\n    float d2 = 0.0;\n    bool inside = true;\n    \n    int limitMode = mode%4;\n    int baseMode = mode/4;\n    float dLimit = 2.0;\n    if (limitMode==1) { dLimit = 4.0; }\n    else if (limitMode==2) { dLimit = 100.0; }\n    else if (limitMode==3) { dLimit = 100000.0; }\n    float d2Limit = dLimit*dLimit;\n                \n    if (mode==20) {\n        if (power == 2.0) {\n            while (iter < iterations) {\n                ++iter;\n                prev = z;\n                z.x = prev.x*prev.x - prev.y*prev.y + t.x;\n                z.y = 2.0*prev.x*prev.y + t.y;\n                d2 = dot(z, z);\n            }\n        }\n        else if (power == 3.0) {\n            while (iter < iterations) {\n                ++iter;\n                prev = z;\n                z.x = prev.x*prev.x*prev.x - 3.0*prev.y*prev.y*prev.x + t.x;\n                z.y = -prev.y*prev.y*prev.y + 3.0*prev.x*prev.x*prev.y + t.y;\n                d2 = dot(z, z);\n            }\n        }\n        else {\n            float d = length(z);\n    \n            while (iter < iterations) {\n                ++iter;\n                prev = z;\n                float angle = atan(prev.y, prev.x);\n                float dp = pow(d, power);\n                z.x = dp*cos(power*angle) + t.x;\n                z.y = dp*sin(power*angle) + t.y;\n                d = length(z);\n            }\n        }\n    \n        return __source__(tf(inverse(texTransform), z));\n    }\n                \n    if (power == 2.0) {\n        while (iter < iterations) {\n            ++iter;\n            prev = z;\n            z.x = prev.x*prev.x - prev.y*prev.y + t.x;\n            z.y = 2.0*prev.x*prev.y + t.y;\n            d2 = dot(z, z);\n                                                    \n            if (d2 > d2Limit) {\n                inside = false;\n                break;\n            }\n        }\n    }\n    else if (power == 3.0) {\n        while (iter < iterations) {\n            ++iter;\n            prev = z;\n            z.x = prev.x*prev.x*prev.x - 3.0*prev.y*prev.y*prev.x + t.x;\n            z.y = -prev.y*prev.y*prev.y + 3.0*prev.x*prev.x*prev.y + t.y;\n            d2 = dot(z, z);\n                                \n            if (d2 > d2Limit) {\n                inside = false;\n                break;\n            }\n        }\n    }\n    else {\n        float d = length(z);\n\n        while (iter < iterations) {\n            ++iter;\n            prev = z;\n            float angle = atan(prev.y, prev.x);\n            //if (angle<0.0) angle+=M_2PI;\n\n            float dp = pow(d, power);\n            z.x = dp*cos(power*angle) + t.x;\n            z.y = dp*sin(power*angle) + t.y;\n                    \n            d = length(z);\n            if (d > dLimit) {\n                inside = false;\n                break;\n            }\n        }\n\n        d2 = d*d;\n    }\n\n\n    float d = sqrt(d2);\n    float x = 1.0 + float(iter) - log(log(d))/log(2.0);\n    vec2 l = complexLog(z);\n    //float x = complexLog(l).x;\n    //float y = 2.0*complexLog(p).y;\n    //float y = 2.0*complexLog(l).y;\n    float y = 2.0*l.y;\n    \n    vec2 w = z;\n    if (baseMode==0) w = vec2(y*0.125, x);\n    else if (baseMode==1) w = vec2(y, complexLog(l).x);\n    else if (baseMode==2) w = vec2(y, l.x);\n    else if (baseMode==3) w = vec2(2.0*complexLog(t).y, complexLog(l).x);\n    \n    vec4 outCol;\n    if (source_specified==1) outCol = __source__(tf(inverse(texTransform), w));\n    else outCol = vec4(tf(inverse(texTransform),fract(w)), 0.5, 1.0);\n    if (shadows>0.0) {\n        outCol = mix(outCol, colorIn, (x-float(iter))*d2Limit*shadows);\n    }   \n    //return vec2(y, x);\n    //return vec2(y*0.125, 8.0*pow(d, 0.125));\n    //return complexLog(z);\n    if (inside) return mergeColor(outCol, colorIn); else return outCol;\n}";
    }
}
