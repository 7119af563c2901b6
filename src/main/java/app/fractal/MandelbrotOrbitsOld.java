/*
 * Renders the same blended Julia and Mandelbrot fractal with three fixed, separately editable trap
 * transforms, one per color channel. It writes each channel's smallest trap distance straight into
 * RGB. The constructor declares a flat parameter list, getExtraInputs supplies the trap functions,
 * and getShaderSource returns the whole shader without shared snippets. createEffect registers the
 * code name and builds the effect from a bare expression, so every parameter starts at its
 * default.
 */
package app.fractal;

import app.effect.GLImageProcedure;

import app.effects2.EffectMaker;
import app.effects2.EffectMakerDelegate;
import app.effects2.EditSession;
import app.effects2.Effect;

import java.util.List;

import app.compose.ColumnLayout;

import expr.DoubleType;
import expr.Environment2;
import expr.EffectParameters;
import expr.FilterConfig;
import expr.TransformType;

import linalg.Vector2;

import ranges.Range;

import billing.Availability;

import app.ui2.ComposeHelpersKt;

import app.imagefx.ui.UiUtilsKt;

import linalg.Matrices;

public final class MandelbrotOrbitsOld extends GLImageProcedure implements EffectMaker {
    /**Mandelbrot orbit.*/
    public static final MandelbrotOrbitsOld instance = new MandelbrotOrbitsOld();

    public MandelbrotOrbitsOld() {
        // Orbit mode runs from 0 to 63, which covers exactly three 2-bit trap types. Orbit size
        // defaults to 10 within 0 to 50 and sets the ring radius and the square half-size. The
        // red, green and blue transforms default to translations by (-1, 0), (0, 1) and (0, -1),
        // so the three channels trap at different places from the start.
        super(new Object[]{
            EffectParameters.iterationsRange10000.withDefault(50),
            EffectParameters.templateOffset.withName("julianess").withDefault(0.0),
            ColumnLayout.withRange(0.01, 100.0, EffectParameters.powerParam).withDefault(2.0).withDefaultMode(),
            ColumnLayout.withRange(0.0, 63.0, EffectParameters.modeParam.withLabel("orbit mode")),
            new FilterConfig("orbitSize", DoubleType.instance, Double.valueOf(10.0), null, null, null, null, null, null, null, new Range(0.0, 50.0), null, null, null, null, "orbit size", null, null, null, null, null, 1073708024),
            EffectParameters.aspectRatioParam,
            EffectParameters.modelTransformParam.withDefault(UiUtilsKt.uniformScaleMatrix(0.75).times(UiUtilsKt.shearMatrix(new Vector2(0.65f, 0.0f)))),
            new FilterConfig("offsetTransform", TransformType.instance, Matrices.identity(), null, null, null, null, null, null, null, null, null, null, null, "Transform", "Offset", null, null, null, null, null, 1073692664),
            new FilterConfig("transformRed", TransformType.instance, UiUtilsKt.translateMatrix(-1.0, 0.0), null, null, null, null, null, null, null, null, null, null, null, "Transform", "T. Red", null, null, null, null, null, 1073692664),
            new FilterConfig("transformGreen", TransformType.instance, UiUtilsKt.translateMatrix(0.0, 1.0), null, null, null, null, null, null, null, null, null, null, null, "Transform", "T. Green", null, null, null, null, null, 1073692664),
            new FilterConfig("transformBlue", TransformType.instance, UiUtilsKt.translateMatrix(0.0, -1.0), null, null, null, null, null, null, null, null, null, null, null, "Transform", "T. Blue", null, null, null, null, null, 1073692664)
        });
    }

    /**
     * Registers the effect and builds it from its expression.
     */
    @Override
    public final Effect createEffect(EditSession model) {
        // Registered before parsing, since the expression names this code.
        model.registerEffect(this, "mandelbrot-orbits-old");

        // The expression sets no keys, so the effect takes every default declared in the
        // constructor.
        final Effect mast = model.parseEffect("(mandelbrot-orbits-old)");

        return mast;
    }

    @Override
    public final List getExtraInputs() {
        // Trap type 0 measures distance to the transformed origin, 1 to a ring of radius
        // orbitSize, and 2 to the x axis. Any other value measures distance to a square outline of
        // half-size orbitSize, and with 2-bit mode fields that other value can only be 3.
        // pointOrbit is the plain distance from z to point a.
        return UiUtilsKt.listOfNonNull(new String[]{
            "float orbit(vec2 z, float orbitSize, mat3 t, int type) {\n\t//return 1.0/(abs(length(z) - 1.0));\n    vec2 tz = tf(t, z);\n    if (type==0) return length(tz);\n    else if (type==1) return abs(length(tz) - orbitSize);\n\telse if (type==2)  return abs(tz.y);\n    else return abs(max(abs(tz.x), abs(tz.y)) - orbitSize); \n}        ",
            "float pointOrbit(vec2 z, vec2 a) {\n\treturn length(z-a);\n}        "
        });
    }

    @Override
    public final String getShaderSource(Environment2 environment) {
        // Each channel's trap type comes from two bits of mode. For mode 27, red is 27 & 3 = 3
        // (square), green is (27/4) & 3 = 2 (axis line) and blue is (27/16) & 3 = 1 (ring). Only
        // the power 2 branch uses these types. The power 3 and general branches instead measure
        // distance to the point -transform[2].xy, the negated translation column, scaled by the
        // length of the first column. A red transform translating by (-1, 0) therefore traps
        // around (1, 0) there. Every branch stops at radius 20000. The distances are returned
        // unnormalized, with alpha 1.
        return "        vec4 mandelbrotOrbits(vec2 pos, vec2 outPos, int mode, mat3 modelTransform, mat3 offsetTransform, mat3 transformRed, mat3 transformGreen, mat3 transformBlue, int iterations, float orbitSize, float julianess, float power) {\n            float cj = cos(julianess * PI*0.5);\n            float sj = sin(julianess * PI*0.5);\n            \n            mat3 invModelTransform = inverse(modelTransform);\n            mat3 tR = inverse(transformRed);\n            mat3 tG = inverse(transformGreen);\n            mat3 tB = inverse(transformBlue); \n            int modeR = mode & 3;\n            int modeG = (mode/4) & 3;\n            int modeB = (mode/16) & 3;\n            \n            vec2 uv = tf(invModelTransform, pos);\n            vec2 t = cj*uv + sj*offsetTransform[2].xy;\n            vec2 z0 = sj*uv + cj*offsetTransform[2].xy;\n            \n            vec2 z = z0;\n        \n            vec2 prev = t;\n        \n            int iter = 0;\n            float d2 = 0.0;\n            bool outside = true;\n            \n            float distR = INF;\n            float distG = INF;\n            float distB = INF;       \n            \n        \n            if (power == 2.0) {\n                while (iter < iterations) {\n                    ++iter;\n                    prev = z;\n                    z.x = prev.x*prev.x - prev.y*prev.y + t.x;\n                    z.y = 2.0*prev.x*prev.y + t.y;\n                    d2 = dot(z, z);\n                    \n                    distR = min(distR, orbit(z, orbitSize, tR, modeR));\n                    distG = min(distG, orbit(z, orbitSize, tG, modeG));\n                    distB = min(distB, orbit(z, orbitSize, tB, modeB));\n                    \n//                    distR = min(distR, pointOrbit(z, -transformRed[2].xy) * length(transformRed[0]));\n//                    distG = min(distG, pointOrbit(z, -transformGreen[2].xy) * length(transformGreen[0]));\n//                    distB = min(distB, pointOrbit(z, -transformBlue[2].xy) * length(transformBlue[0]));\n                    \n                    if (d2 > 400000000.0) {\n                        outside = false;\n                        break;\n                    }\n                }\n            }\n            else if (power == 3.0) {\n                while (iter < iterations) {\n                    ++iter;\n                    prev = z;\n                    z.x = prev.x*prev.x*prev.x - 3.0*prev.y*prev.y*prev.x + t.x;\n                    z.y = -prev.y*prev.y*prev.y + 3.0*prev.x*prev.x*prev.y + t.y;\n                    d2 = dot(z, z);\n                    \n                    distR = min(distR, pointOrbit(z, -transformRed[2].xy) * length(transformRed[0]));\n                    distG = min(distG, pointOrbit(z, -transformGreen[2].xy) * length(transformGreen[0]));\n                    distB = min(distB, pointOrbit(z, -transformBlue[2].xy) * length(transformBlue[0]));\n                    \n                    if (d2 > 400000000.0) {\n                        outside = false;\n                        break;\n                    }\n                }\n            }\n            else {\n                float d = length(z);\n        \n                while (iter < iterations) {\n                    ++iter;\n                    prev = z;\n                    float angle = atan(prev.y, prev.x);\n                    //if (angle<0.0) angle+=M_2PI;\n        \n                    float dp = pow(d, power);\n                    z.x = dp*cos(power*angle) + t.x;\n                    z.y = dp*sin(power*angle) + t.y;\n        \n                    distR = min(distR, pointOrbit(z, -transformRed[2].xy) * length(transformRed[0]));\n                    distG = min(distG, pointOrbit(z, -transformGreen[2].xy) * length(transformGreen[0]));\n                    distB = min(distB, pointOrbit(z, -transformBlue[2].xy) * length(transformBlue[0]));\n                    \n                    d = length(z);\n                    if (d > 20000.0) {\n                        outside = false;\n                        break;\n                    }\n                }\n        \n                d2 = d*d;\n            }\n        \n        \n            float angle = 0.0;\n            float d = sqrt(d2);\n            float ty = 1.0 + float(iter) - log(log(d))/log(power);\n            float grey = (1.0/ty);\n            return vec4(distR, distG, distB, 1.0);\n        }";
    }

    @Override
    public final String getName2() {
        // The display name is derived from the runtime class.
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Availability getPriceTier() {
        // Reports the Free tier for this maker.
        return Availability.Free;
    }

    public final EffectMakerDelegate createEditor() {
        // Builds a new delegate around this maker on each call.
        return new EffectMakerDelegate(this);
    }

    @Override
    public final void applyEffect(Effect effect, EditSession session) {
        // Applying is left entirely to the shared handleEffect helper.
        ComposeHelpersKt.handleEffect(effect, session);
    }

    @Override
    public final boolean isLocked() {
        // Always reports locked.
        return true;
    }
}
