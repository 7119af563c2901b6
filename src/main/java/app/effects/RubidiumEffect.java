/*
 * Displaces one image using the colours of a second image, which is read in model space at each
 * output position. Brightness sets a zoom about the origin. The red channel sets a second zoom
 * about a point chosen from the green and blue channels, and balance blends the two sample
 * positions. The single preset feeds source1 into both slots, so by default an image displaces
 * itself.
 */
package app.effects;

import app.effect.GLImageProcedure;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.Effect;
import app.effects2.ProxyEffect;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.Environment2;

import static app.compose.ColumnLayout.withRange;
import static app.compose.ColumnLayout.range;
import static expr.EffectParameters.balanceParam;
import static expr.EffectParameters.displacementParam;
import static app.compose.ColumnLayout.limit;
import static expr.EffectParameters.intensityParam;
import static expr.EffectParameters.modelTransformParam;
import static expr.EffectParameters.source1Mapped;

public final class RubidiumEffect extends GLImageProcedure implements EffectMaker {

    public static final RubidiumEffect instance = new RubidiumEffect();

    public RubidiumEffect() {
        super(
                source1Mapped.primary(),
                displacementParam,
                limit(-1e6, 1e6, range(-1.0, 1.0, intensityParam)).withDefault(0.2),
                balanceParam.clamped().withDefault(0.0),
                modelTransformParam
        );
    }

    @Override
    public final String getShaderSource(Environment2 env) {
        // With intensity 0.2 the zoom is 2^(0.8 * (luma - 0.5)): a mid-grey pixel gives 1, white
        // gives about 1.32 and black about 0.76. Balance defaults to 0, which uses only this luma
        // zoom; at 1 only the red-channel zoom around the green/blue centre is used.
        return "vec4 rubidium(vec2 pos, vec2 outPos, float intensity, float balance, mat3 modelTransform) {\n    vec4 disp = __displacement__(tf(inverse(modelTransform), pos));\n    float scale = pow(2.0, intensity * 4.0 * (luma(disp.rgb) - 0.5));\n    vec2 u1 = pos * scale;\n    \n    float sR = pow(2.0, intensity * 4.0 * (disp.r - 0.5));\n    //vec2 center = (disp.gb - 0.5) * 2.0;\n    vec2 center = 1.5 * disp.g * vec2(cos(disp.b*PI2), sin(disp.b*PI2) - 0.5);\n    vec2 u2 = (pos-center)*sR + center;\n    \n    return __source1__(mix(u1, u2, balance));\n}            ";
    }

    @Override
    public final Effect createEffect(EffectModel model) {

        model.defineValue(this, "rubidium");

        return model.createCodeEffect("(rubidium source1 source1)");
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    public final ProxyEffect getProDefinition() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

    @Override
    public final void applyEffect(Effect effect, EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }
}
