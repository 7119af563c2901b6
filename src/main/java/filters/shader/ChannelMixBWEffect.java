/*
 * A GPU image effect that turns each pixel grey from a weighted sum of its red, green and blue
 * channels, then blends that grey back over the source by intensity. The shared INSTANCE supplies
 * the parameter list and the GLSL function, and createEffect registers it with an edit session
 * that builds two named presets. The remaining EffectMaker methods either return fixed values or
 * delegate to ComposeHelpersKt.
 */
package filters.shader;

import app.effect.GLImageProcedure;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;

import app.ui2.ComposeHelpersKt;

import tuple.Flow;

import collect.MapUtils;

import billing.Availability;

import checks.NullChecks;

import expr.EffectParameters;
import expr.Environment2;

import app.compose.ColumnLayout;

public final class ChannelMixBWEffect extends GLImageProcedure implements EffectMaker {
    public static final ChannelMixBWEffect INSTANCE = new ChannelMixBWEffect();

    @Override
    public final Effect createEffect(EditSession model) {
        NullChecks.checkParameter(model, "model");
        // The name defined here is the same one that both preset expressions below call.
        model.defineValue(this, "channel-mix-bw");
        // The "0" preset relies on the parameter defaults of 1.0 per channel. The "Perceptual"
        // weights sum to exactly 1.0 (0.2126 + 0.7152 + 0.0722), so the default normalized mode
        // divides by 1 and grey is the plain weighted sum.
        return model.buildNamedExpression(MapUtils.linkedMapOf(new Flow("0", "(channel-mix-bw source1)"), new Flow("Perceptual", "(channel-mix-bw source1 :red 0.2126 :green 0.7152 :blue 0.0722)")));
    }

    public ChannelMixBWEffect() {
        // After the image source, the entries follow the shader function's parameter order:
        // intensity, red, green, blue, normalize. Each channel weight is limited to -3..3 with a
        // display range of -100..100, and the mode maps 0 to normalized, 1 to summed and 2 to
        // summed / 3, defaulting to 0.
        super(new Object[]{
                EffectParameters.imageSourceMapped,
                EffectParameters.intensityParam.withValueOf(1.0),
                ColumnLayout.withDisplayRange(-100.0, 100.0, ColumnLayout.withValueRange(-3.0, 3.0, EffectParameters.redParam)).withValueOf(1.0),
                ColumnLayout.withDisplayRange(-100.0, 100.0, ColumnLayout.withValueRange(-3.0, 3.0, EffectParameters.greenParam)).withValueOf(1.0),
                ColumnLayout.withDisplayRange(-100.0, 100.0, ColumnLayout.withValueRange(-3.0, 3.0, EffectParameters.blueParam)).withValueOf(1.0),
                EffectParameters.modeParam.withName("normalize").withExtras(MapUtils.mapOf(new Flow(0, "normalized"), new Flow(1, "summed"), new Flow(2, "summed / 3"))).withValueOf(0)
        });
    }

    @Override // app.effects2.EffectMaker
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override // app.effects2.EffectMaker
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override // app.effects2.EffectMaker
    public final boolean isLocked() {
        return true;
    }

    @Override // app.effects2.EffectMaker
    public final void applyEffect(Effect effect, EditSession model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override // app.effect.GLImageProcedure
    public final String getShaderSource(Environment2 env) {
        // With weights 1,1,1 and the pixel (0.6, 0.3, 0.0), the raw sum is 0.9. Mode 0 divides by
        // the weight sum to give 0.3, mode 1 keeps 0.9, and mode 2 gives 0.3. A zero weight sum
        // yields black instead of a division by zero. Intensity 1 returns full grey, 0 returns the
        // source, and alpha is always kept.
        return "vec4 channelMixBW(vec2 pos, vec2 outPos, float intensity, float red, float green, float blue, int normalize) {\n    vec4 col = __source__(pos);\n    \n    float grey = (red*col.r + green*col.g + blue*col.b);\n    if (normalize==0) {\n        float sum = red+green+blue;\n        if (sum==0.0) grey = 0.0; else grey /= sum;\n    }\n    else if (normalize==2) {\n        grey /= 3.0;\n    }\n\n    return mix(col, vec4(grey, grey, grey, col.a), intensity);\n}            ";
    }

    public final ProxyEffect getPlus() {
        // This differs from getPriceTier, which reports Free for the unwrapped effect.
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }
}
