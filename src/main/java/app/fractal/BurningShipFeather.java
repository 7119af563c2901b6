/*
 * Supplies a Burning Ship style escape-time fractal as a GLSL function string, together with the
 * parameter list and presets that the effect framework needs. The constructor hands defaultParams
 * to GLImageProcedure and getShaderSource returns the per-pixel function. createEffect registers
 * the effect under the same name that its preset expressions start with. The julianess value
 * blends between using the pixel as the constant added on each step and using it as the starting
 * point. The balance value feeds the rotation2 step, which drives both the stopping test and the
 * shading.
 */
package app.fractal;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectMakerDelegate;
import app.effects2.EditSession;
import app.effects2.ProxyEffect;
import linalg.Vector2;
import billing.Availability;
import linalg.Matrices;
import app.ui2.ComposeHelpersKt;
import app.imagefx.ui.UiUtilsKt;

import ca.f_2;

import da.b0_2;

import expr.EffectParameters;
import expr.Environment2;
import expr.FilterConfig;
import expr.TransformType;

public final class BurningShipFeather extends GLImageProcedure implements EffectMaker {
    /**
     * This shared instance is built when the class loads, which runs defaultParams once; the
     * public constructor can still make other instances.
     */
    public static final BurningShipFeather INSTANCE = new BurningShipFeather();

    private static Object[] defaultParams() {
        // The templateOffset value is renamed to julianess, the same name the shader signature
        // uses, and defaults to 0. Power runs from 0.01 to 100 on a log scale with a default of
        // 2.0, so new effects start in the shader's exact power-2 branch. Iterations default to
        // 15, and balance is limited to plus or minus one million.
        return new Object[]{
            EffectParameters.sourceMappedB,
            EffectParameters.iterationsRange10000.withDefault(15),
            EffectParameters.templateOffset.withName("julianess").withDefault(0.0),
            ColumnLayout.withRange(0.01, 100.0, EffectParameters.powerParam).withDefault(2.0).logarithmic(),
            ColumnLayout.withLimits(-1e6, 1e6, EffectParameters.balanceSymmetricParam),
            EffectParameters.colorOutParam.withDefault(DefaultShape.colorOutDefault),
            EffectParameters.colorInParam.withDefault(DefaultShape.colorInDefault),
            EffectParameters.aspectRatioParam,
            EffectParameters.modelTransformParam.withDefault(UiUtilsKt.uniformScaleMatrix(0.75).times(UiUtilsKt.shearMatrix(new Vector2(0.65f, 0.0f)))),
            new FilterConfig("offsetTransform", TransformType.INSTANCE, Matrices.identity(), null,
                null, null, null, null, null, null, null, null, null, null, "Transform", "Offset", null, null, null, null, null, 1073692664)
        };
    }

    public BurningShipFeather() {
        super(defaultParams());
    }

    /**
     * The GLSL sets cj and sj to the cos and sin of julianess*PI/2. The added constant t is cj*uv
     * + sj*offset and the start z0 is sj*uv + cj*offset, where uv is pos mapped through
     * inverse(modelTransform) and offset is the translation column offsetTransform[2].xy. At
     * julianess 0 with the identity offset, t = uv and z0 = (0,0). At julianess 1, t becomes the
     * offset, so preset 1 fixes the constant at (0.35, -0.55) and iterates from uv. Powers 2 and 3
     * use exact formulas with abs; any other power uses polar form with atan of abs(z).
     */
    @Override
    public final String getShaderSource(Environment2 environment) {
        // Each step sets w to rotation2 of iter*balance*PI2 applied to z, and stops once w.y
        // exceeds 5, which tests one component, not the magnitude. The power-3 and general
        // branches then reset w to z. A pixel that runs every iteration, even one crossing 5 on
        // the last step, counts as inside and gets grey = abs(w.y) with colorIn. Otherwise grey =
        // 1/w.y^0.25 + 0.5*(1 - 0.9^iter) with colorOut; w.y = 16 at iter 10 gives 0.5 + 0.326 =
        // 0.826. Without a source, rgb is grey*color*2. With a source, it is sampled at y =
        // grey*2-1, here 0.652.
        return "        " +
                "vec4 mandelbrotFeather(vec2 pos, vec2 outPos, int source_specified, mat3 modelTransform, mat3 offsetTransform, int iterations, float balance, float julianess, float power, vec4 colorIn, vec4 colorOut) " +
                "{\n" +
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
                "            vec2 w;\n" +
                "        \n" +
                "            vec2 prev = t;\n" +
                "        \n" +
                "            int iter = 0;\n" +
                "            float d2 = 0.0;\n" +
                "                    \n" +
                "            if (power == 2.0) {\n" +
                "                while (iter < iterations) {\n" +
                "                    ++iter;\n" +
                "                    prev = z;\n" +
                "                    z.x = prev.x*prev.x - prev.y*prev.y + t.x;\n" +
                "                    z.y = abs(2.0*prev.x*prev.y) + t.y;\n" +
                "                    d2 = dot(z, z);\n" +
                "                                        \n" +
                "                    w = rotation2(float(iter) * balance*PI2)*z;\n" +
                "                    if (w.y > 5.0) {\n" +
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
                "                                        \n" +
                "                    w = rotation2(float(iter) * balance*PI2)*z;\n" +
                "                    if (w.y > 5.0) {\n" +
                "                        break;\n" +
                "                    }\n" +
                "                }\n" +
                "                w = z;\n" +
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
                "                    \n" +
                "                    d = length(z);\n" +
                "                                        \n" +
                "                    w = rotation2(float(iter) * balance*PI2)*z;\n" +
                "                    if (w.y > 5.0) {\n" +
                "                        break;\n" +
                "                    }\n" +
                "                }\n" +
                "                w = z;\n" +
                "\n" +
                "                d2 = d*d;\n" +
                "            }  \n" +
                "        \n" +
                "            float angle = 0.0;\n" +
                "            float d = sqrt(d2);\n" +
                "            float ty = 1.0 + float(iter) - log(log(d))/log(power);\n" +
                "            float grey = (1.0/ty);\n" +
                "            vec4 color;\n" +
                "            if (iter==iterations) {\n" +
                "                grey = abs(w.y);\n" +
                "                color = colorIn;\n" +
                "            } //0.0;\n" +
                "//            else grey = -z.y*0.1 + float(iter)/float(iterations);\n" +
                "//            else grey = 3.0/pow(w.y, 0.25) * (1.0-pow(0.9, float(iter)));\n" +
                "            else {\n" +
                "                grey = 1.0/pow(w.y, 0.25) + 0.5*(1.0-pow(0.9, float(iter)));\n" +
                "                color = colorOut;\n" +
                "            }\n" +
                "//            else grey = .5 + .5*cos(PI2 * (0.41 + 1.0/z.y + float(iter)/64.));\n" +
                "//            else grey = z.y*0.01;\n" +
                "            \n" +
                "            if (source_specified==0) return vec4(grey*color.rgb*2.0, color.a);\n" +
                "            else return __source__(vec2(0.0, grey*2.-1.0));\n" +
                "        }";
    }

    /**
     * getPriceTier reports Free, while createProEffect wraps this same instance with
     * Availability.Pro and isLocked always returns true; none of the three answers reads another.
     */
    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    /**
     * The name passed to register must match the head symbol of every preset expression below.
     * Preset "0" uses all defaults. Preset "1" gives a Julia-style view with an unsheared 0.75
     * uniform model transform. Preset "2" overrides only colorOut.
     */
    @Override
    public final Effect createEffect(EditSession model) {
        model.register(this, "burning-ship-feather");

        return model.withPresets(b0_2.n1(
                new f_2("0", "(burning-ship-feather)"),
                new f_2("1", "(burning-ship-feather :colorOut (rgba 0.1 0.45 0.75 1.0) :julianess 1.0 :offsetTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.35 -0.55 1.0)) :modelTransform (mat3 (vec3 0.75 0.0 0.0) (vec3 0.0 0.75 0.0) (vec3 0.0 0.0 1.0)))"),
                new f_2("2", "(burning-ship-feather :colorOut (rgba 0.75 0.4 0.2 1.0))")
        ));
    }

    @Override
    public final void applyEffect(Effect effect, EditSession model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    public final EffectMakerDelegate createDelegate() {
        return new EffectMakerDelegate(this);
    }

    public final ProxyEffect createProEffect() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

}
