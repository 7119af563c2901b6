/*
 * Renders a Burning Ship style fractal coloured by orbit traps, reusing MandelbrotOrbitsBase for
 * the trap and colouring code. orbitParams builds the parameter list for the base constructor, and
 * getExtraInputs adds two GLSL distance helpers. getShaderSource splices the inherited orbitSetup
 * and colorEpilogue snippets around an iteration loop that calls threeOrbits on every step. The
 * loop uses BurningShipFeather's formulas and julianess blend, but it stops at an escape radius
 * instead of on a one-component test.
 */
package app.fractal;

import app.compose.ColumnLayout;
import app.effects2.EditSession;
import app.effects2.Effect;
import linalg.Vector2;
import linalg.Matrices;
import app.imagefx.ui.UiUtilsKt;

import da.t_2;

import expr.EffectParameters;
import expr.Environment2;
import expr.FilterConfig;
import expr.TransformType;

import java.util.ArrayList;
import java.util.List;

/**
 * This shared instance is constructed when the class loads, so orbitParams runs at that point.
 */
public final class BurningShipOrbits extends MandelbrotOrbitsBase {
    public static final BurningShipOrbits INSTANCE = new BurningShipOrbits();

    /**
     * Iterations default to 50, higher than the feather effect's 15, and julianess and power go
     * into the "extra" group. Power keeps the 0.01 to 100 log range with a default of 2.0. A
     * second list holds the aspect ratio, the default sheared 0.75 model transform and the
     * identity offset transform.
     */
    private static ArrayList orbitParams() {
        FilterConfig[] mainParams = new FilterConfig[]{
                EffectParameters.sourceMappedB,
                EffectParameters.iterationsRange10000.withDefault(50),
                EffectParameters.templateOffset.withName("julianess").withDefault(0.0).withGroup("extra"),
                ColumnLayout.withRange(0.01, 100.0, EffectParameters.powerParam).withDefault(2.0).logarithmic().withGroup("extra"),
        };
        ArrayList params = t_2.W1(TransformSettings.orbitSettings, UiUtilsKt.listOfNonNull(mainParams));
        FilterConfig[] transformParams = new FilterConfig[]{
                EffectParameters.aspectRatioParam,
                EffectParameters.modelTransformParam.withDefault(UiUtilsKt.uniformScaleMatrix(0.75).times(UiUtilsKt.shearMatrix(new Vector2(0.65f, 0.0f)))),
                new FilterConfig("offsetTransform", TransformType.INSTANCE, Matrices.identity(), null,
                        null, null, null, null, null, null, null, null, null, null, "Transform", "Offset", null, null, null, null, null, 1073692664)
        };
        return t_2.W1(UiUtilsKt.listOfNonNull(transformParams), params);
    }

    public BurningShipOrbits() {
        super(orbitParams());
    }

    /**
     * Registers under the name used as the expression head, then builds the effect from an
     * expression with no overrides, so every parameter starts at its default.
     */
    @Override
    public final Effect createEffect(EditSession model) {
        model.register(this, "burning-ship-orbits");
        return model.fromExpression("(burning-ship-orbits)");
    }

    /**
     * Adds two GLSL helpers alongside the base class's inputs. orbit gives the distance of |z|
     * from a circle of radius orbitSize; z = (3,4) with orbitSize 2 gives |5 - 2| = 3. pointOrbit
     * gives the distance from z to point a; (1,1) to (1,0) gives 1.
     */
    @Override
    public final List getExtraInputs() {
        return t_2.W1(UiUtilsKt.listOfNonNull(new String[]{
                "float orbit(vec2 z, float orbitSize) {\n" +
                "\t//return 1.0/(abs(length(z) - 1.0));\n" +
                "\treturn abs(length(z) - orbitSize);\n" +
                "    /*float d = orbitSize;\n" +
                "    vec2 zz = abs(z-vec2(-0.0, 0.0));\n" +
                "    return min(length(zz-vec2(min(d, zz.x), 0.0)), length(zz-vec2(0.0, min(d, zz.y))));*/ \n" +
                "}        ", "float pointOrbit(vec2 z, vec2 a) {\n" +
                "\treturn length(z-a);\n" +
                "}        "
        })
        , super.getExtraInputs());
    }

    /**
     * The GLSL uses orbDist, tR, tG, tB, modes and outCol without declaring them, so they must
     * come from the spliced orbitSetup text or the inherited inputs. colorEpilogue must assign
     * outCol before the return, and renaming any of these names stops the shader from compiling.
     * threeOrbits runs before the escape check, so the step that escapes is recorded too.
     */
    @Override
    public final String getShaderSource(Environment2 environment2) {
        // Powers 2 and 3 stop when d2 exceeds 400000000, and the general branch stops when d
        // exceeds 20000. Since 20000 squared is 400000000, every branch uses the same escape
        // radius. The flag named outside is set false on escape and stays true when all iterations
        // run.
        return q6.e_2.i1("\n        " +
                "vec4 burningShipOrbits(vec2 pos, vec2 outPos, int source_specified, int mode, mat3 modelTransform, mat3 offsetTransform, mat3 transformOrbit, vec4 color, float offset, float colorPower, int iterations, float julianess, float power) " + "{\n" +
                "            float cj = cos(julianess * PI*0.5);\n" +
                "            float sj = sin(julianess * PI*0.5);\n" +
                "            \n" +
                "            mat3 invModelTransform = inverse(modelTransform);\n" +
                "            \n" +
                "            " + orbitSetup + "\n" +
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
                "        \n" +
                "            if (power == 2.0) {\n" +
                "                while (iter < iterations) {\n" +
                "                    ++iter;\n" +
                "                    prev = z;\n" +
                "                    z.x = prev.x*prev.x - prev.y*prev.y + t.x;\n" +
                "                    z.y = abs(2.0*prev.x*prev.y) + t.y;\n" +
                "                    d2 = dot(z, z);\n" +
                "                    \n" +
                "                    threeOrbits(orbDist, z, tR, tG, tB, modes);\n" +
                "                    \n" +
                "                    if (d2 > 400000000.0) {\n" +
                "                        outside = false;\n" +
                "                        break;\n" +
                "                    }\n" +
                "                }\n" +
                "            }\n" +
                "            else if (power == 3.0) {\n" +
                "                while (iter < iterations) {\n" +
                "                    ++iter;\n" +
                "                    prev = abs(z);\n" +
                "                    z.x = prev.x*prev.x*prev.x - 3.0*prev.y*prev.y*prev.x + t.x;\n" +
                "                    z.y = -prev.y*prev.y*prev.y + 3.0*prev.x*prev.x*prev.y + t.y;\n" +
                "                    d2 = dot(z, z);\n" +
                "                    \n" +
                "                    threeOrbits(orbDist, z, tR, tG, tB, modes);\n" +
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
                "                    prev = abs(z);\n" +
                "                    float angle = atan(prev.y, prev.x);\n" +
                "                    //if (angle<0.0) angle+=M_2PI;\n" +
                "        \n" +
                "                    float dp = pow(d, power);\n" +
                "                    z.x = dp*cos(power*angle) + t.x;\n" +
                "                    z.y = dp*sin(power*angle) + t.y;\n" +
                "        \n" +
                "                    threeOrbits(orbDist, z, tR, tG, tB, modes);\n" +
                "                    \n" +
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
                "        \n" +
                "            float angle = 0.0;\n" +
                "            float d = sqrt(d2);\n" +
                "            float ty = 1.0 + float(iter) - log(log(d))/log(power);\n" +
                "//            float grey = (1.0/ty);\n" +
                "            \n" + "            " + colorEpilogue + "\n" + "            return outCol;\n" +
                "        }\n        ");
    }
}
