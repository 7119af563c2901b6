/*
 * Renders a Mandelbrot or Julia iteration and shades each pixel by when its orbit crosses a
 * one-sided limit, giving either a tinted grey level or a lookup into the source image. The class
 * extends GLImageProcedure directly and implements EffectMaker itself, passing naming and applying
 * to EffectMakerDefaults. The constructor lists the editable parameters, createEffect registers
 * the expression name and three numbered presets, and getShaderSource supplies the GLSL function
 * that those expressions call.
 */
package app.fractal;

import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectMakerDelegate;
import app.effects2.ProxyEffect;
import billing.Availability;
import app.imagefx.ui.UiUtilsKt;
import collections.MapUtils;
import flow.Flow;
import linalg.Vector2;
import app.ui2.EffectMakerDefaults;
import linalg.Matrices;
import expr.Environment2;
import expr.TransformType;
import expr.FilterConfig;
import expr.EffectParameters;
import app.compose.ColumnLayout;

public final class MandelbrotFeatherEffect extends GLImageProcedure implements EffectMaker {
    public static final MandelbrotFeatherEffect INSTANCE = new MandelbrotFeatherEffect();

    public MandelbrotFeatherEffect() {
        // balance is only softly bounded, to ±1e6. The shader uses it for the angle
        // iter·balance·2π passed to rotation2 before each limit test, so 0 gives the same angle on
        // every step. Iterations default to 15, and colorOut and colorIn default to the OUTER and
        // INNER shapes.
        super(new Object[]{EffectParameters.sourceMappedB, EffectParameters.iterationsParam.withValueOf(15), EffectParameters.templateParam.withName("julianess").withValueOf(0.0), ColumnLayout.bounded(0.01, 100.0, EffectParameters.powerParam).withValueOf(2.0).withDefaultMode(), ColumnLayout.softBounded(-1E06, 1E06, EffectParameters.balanceParam), EffectParameters.colorOutParam.withValueOf(DefaultShape.OUTER), EffectParameters.colorInParam.withValueOf(DefaultShape.INNER), EffectParameters.pencilPositionParam, EffectParameters.modelTransformParam.withValueOf(UiUtilsKt.uniformScaleMatrix(0.75).times(UiUtilsKt.shearMatrix(new Vector2(0.65F, 0.0F)))), new FilterConfig("offsetTransform", TransformType.INSTANCE, Matrices.identity(), null, null, null, null, null, null, null, null, null, null, null, "Transform", "Offset", null, null, null, null, null, 1073692664)});
    }

    @Override
    public final String getName2() {
        return EffectMakerDefaults.defaultName(this);
    }

    @Override
    public final Availability getPriceTier() {
        // Reports the Free tier, while tierProxy wraps this maker with Pro availability.
        return Availability.Free;
    }

    @Override
    public final void applyEffect(Effect effect, EditSession model) {
        EffectMakerDefaults.applyDefault(effect, model);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @Override
    public final Effect createEffect(EditSession model) {
        model.defineValue(this, "mandelbrot-feather");
        // Presets are keyed by position strings. Preset 1 sets julianess 1.0 with offset
        // translation (0.35, -0.55), giving a Julia set for that constant under a plain 0.75 scale
        // without the default shear. Preset 2 changes only colorOut.
        return model.buildNamedExpression(MapUtils.mapOf(new Flow("0", "(mandelbrot-feather)"), new Flow("1", "(mandelbrot-feather :colorOut (rgba 0.1 0.45 0.75 1.0) :julianess 1.0 :offsetTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.35 -0.55 1.0)) :modelTransform (mat3 (vec3 0.75 0.0 0.0) (vec3 0.0 0.75 0.0) (vec3 0.0 0.0 1.0)))"), new Flow("2", "(mandelbrot-feather :colorOut (rgba 0.75 0.4 0.2 1.0))")));
    }

    /**
     * Pixel and offset roles follow julianess as in the curbed effect. Here only modelTransform is
     * inverted, and offsetTransform contributes just its translation.
     */
    @Override
    public final String getShaderSource(Environment2 environment) {
        // After each step, w is rotation2 of iter·balance·2π applied to z, and the loop stops once
        // w.y exceeds 5 rather than when |z| grows. The power-3 and general branches then reset w
        // to z, so their later shading reads the unrotated point. A loop that ends with iter equal
        // to iterations, including one that stops on the last step, uses colorIn with grey =
        // |w.y|. Otherwise colorOut is used with grey = w.y^-0.25 + 0.75·(1 − 0.9^iter); for
        // example, w.y = 16 at iter 10 gives 0.5 + 0.75·0.651 ≈ 0.99. With a source, grey becomes
        // the y coordinate 2·grey − 1.
        return "        vec4 mandelbrotFeather(vec2 pos, vec2 outPos, int source_specified, mat3 modelTransform, mat3 offsetTransform, int iterations, float balance, float julianess, float power, vec4 colorIn, vec4 colorOut) {\n            float cj = cos(julianess * PI*0.5);\n            float sj = sin(julianess * PI*0.5);\n            \n            mat3 invModelTransform = inverse(modelTransform);\n\n            vec2 uv = tf(invModelTransform, pos);\n            vec2 t = cj*uv + sj*offsetTransform[2].xy;\n            vec2 z0 = sj*uv + cj*offsetTransform[2].xy;\n            \n            vec2 z = z0;\n            vec2 w;\n        \n            vec2 prev = t;\n        \n            int iter = 0;\n            float d2 = 0.0;\n                    \n            if (power == 2.0) {\n                while (iter < iterations) {\n                    ++iter;\n                    prev = z;\n                    z.x = prev.x*prev.x - prev.y*prev.y + t.x;\n                    z.y = 2.0*prev.x*prev.y + t.y;\n                    d2 = dot(z, z);\n                                        \n                    w = rotation2(float(iter) * balance*PI2)*z;\n                    if (w.y > 5.0) {\n                        break;\n                    }\n                }\n            }\n            else if (power == 3.0) {\n                while (iter < iterations) {\n                    ++iter;\n                    prev = z;\n                    z.x = prev.x*prev.x*prev.x - 3.0*prev.y*prev.y*prev.x + t.x;\n                    z.y = -prev.y*prev.y*prev.y + 3.0*prev.x*prev.x*prev.y + t.y;\n                    d2 = dot(z, z);\n                                        \n                    w = rotation2(float(iter) * balance*PI2)*z;\n                    if (w.y > 5.0) {\n                        break;\n                    }\n                }\n                w = z;\n            }\n            else {\n                float d = length(z);\n        \n                while (iter < iterations) {\n                    ++iter;\n                    prev = z;\n                    float angle = atan(prev.y, prev.x);\n                    //if (angle<0.0) angle+=M_2PI;\n        \n                    float dp = pow(d, power);\n                    z.x = dp*cos(power*angle) + t.x;\n                    z.y = dp*sin(power*angle) + t.y;\n                    \n                    d = length(z);\n                                        \n                    w = rotation2(float(iter) * balance*PI2)*z;\n                    if (w.y > 5.0) {\n                        break;\n                    }\n                }\n                w = z;\n\n                d2 = d*d;\n            }  \n        \n            float angle = 0.0;\n            float d = sqrt(d2);\n            float ty = 1.0 + float(iter) - log(log(d))/log(power);\n            float grey = (1.0/ty);\n            vec4 color;\n            if (iter==iterations) {\n                grey = abs(w.y);\n                color = colorIn;\n            } //0.0;\n//            else grey = -z.y*0.1 + float(iter)/float(iterations);\n//            else grey = 3.0/pow(w.y, 0.25) * (1.0-pow(0.9, float(iter)));\n            else {\n                //grey = 1.0/pow(w.y, 0.25) + (1.0-pow(0.9, float(iter)));\n                grey = 1.0/pow(w.y, 0.25) + 0.75*(1.0-pow(0.9, float(iter)));\n                color = colorOut;\n            }\n//            else grey = .5 + .5*cos(PI2 * (0.41 + 1.0/z.y + float(iter)/64.));\n//            else grey = z.y*0.01;\n            \n            if (source_specified==0) return vec4(grey*color.rgb*2.0, color.a);\n            else return __source__(vec2(0.0, grey*2.-1.0));\n        }";
    }

    public final EffectMakerDelegate createFactory() {
        return new EffectMakerDelegate(this);
    }

    public final ProxyEffect tierProxy() {
        return EffectMakerDefaults.tierProxy(this, Availability.Pro);
    }
}
