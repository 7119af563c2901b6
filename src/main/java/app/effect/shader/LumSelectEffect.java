/*
 * Keeps pixels whose luma lies near a target and fades out the rest by scaling their alpha,
 * leaving RGB unchanged. The template parameter is renamed target with a default of 1.0, so bright
 * pixels are kept by default. createEffect wraps the single "(lum-select source1)" expression as a
 * variant named default, and getTierInfo attaches the Pro tier.
 */
package app.effect.shader;

import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import billing.Availability;
import expr.EffectParameters;
import expr.Environment2;

public final class LumSelectEffect extends GLImageProcedure implements EffectMaker {
    public static final LumSelectEffect INSTANCE = new LumSelectEffect();

    public LumSelectEffect() {
        super(EffectParameters.imageSources, EffectParameters.templateParam.withName("target").withDefault(Double.valueOf(1.0)),
                EffectParameters.toleranceParam.withDefault(Double.valueOf(0.3)),
                EffectParameters.hardnessParam.withDefault(Double.valueOf(0.5)));
    }

    @Override
    public final Effect createEffect(EditSession model) {
        model.registerShader(this, "lum-select");
        return model.effectFromVariants(h6.a_2.E0(new Variant("default", "(lum-select source1)", false, true, false, false, 52)));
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
        // distTarget is the luma gap divided by tolerance. With target 1, tolerance 0.3 and
        // hardness 0.5, luma 0.85 gives 0.5 and k 1, luma 0.775 gives 0.75 and k 0.5, and luma 0.7
        // gives 1 and k 0. Hardness 1 instead keeps everything up to distTarget 1.
        return "vec4 lumSelect(vec2 pos, vec2 outPos, float target, float tolerance, float hardness) {\n    vec4 col = __source__(pos);\n    float lum = luma(col.rgb);\n    float distTarget = abs(lum-target) / tolerance;\n    float k = hardness==1.0 ? step(-1.0, -distTarget) : smoothstep(1.0, hardness, distTarget);       \n    \n    return vec4(col.rgb, col.a*k);\n}            ";
    }

    public final ProxyEffect getTierInfo() {
        return app.ui2.ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
