/*
 * Turns an image into black and white by thresholding each pixel's luma, with hardness setting how
 * soft the edge around the threshold is. createEffect registers the shader as "ink" and registers
 * EffectCallbacks into the session's lisp environment. Only then does it parse "(ink-b source1)",
 * so whatever those callbacks add is in place when the expression is parsed.
 */
package app.effect.shader;

import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import billing.Availability;
import app.dispatch2.EffectCallbacks;
import expr.EffectParameters;
import expr.Environment2;

public final class InkDuotoneEffect extends GLImageProcedure implements EffectMaker {
    public static final InkDuotoneEffect INSTANCE = new InkDuotoneEffect();

    public InkDuotoneEffect() {
        super(EffectParameters.imageSources, EffectParameters.thresholdParam.withDefault(Double.valueOf(0.35)),
                EffectParameters.hardnessParam.withDefault(Double.valueOf(0.95)));
    }

    @Override
    public final Effect createEffect(EditSession model) {
        model.registerShader(this, "ink");
        new EffectCallbacks(11, this).registerEffect(model.lispEnv);
        return model.parseEffect("(ink-b source1)");
    }

    @Override
    public final String getName2() {
        return app.ui2.ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final void applyEffect(Effect effect, EditSession model) {
        app.ui2.ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @Override
    public final String getShaderSource(Environment2 env) {
        // Hardness 1 takes its own branch because both smoothstep edges would then equal the
        // threshold. With the defaults, a = 0.35*0.95 = 0.3325 and b = 1 - 0.65*0.95 = 0.3825, and
        // the output is always opaque grey g.
        return "vec4 duotone(vec2 pos, vec2 outPos, float threshold, float hardness) {\n    vec4 col = __source__(pos);\n    float l = luma(col.rgb);\n    \n    float g;\n    \n    if (hardness==1.0) {\n        g = l<threshold ? 0.0 : 1.0;\n    }\n    else {\n        float a = mix(0.0, threshold, hardness);\n        float b = mix(1.0, threshold, hardness);\n        g = smoothstep(a, b, l);\n    }\n    \n    return vec4(vec3(g), 1.0);\n    \n}            ";
    }
}
