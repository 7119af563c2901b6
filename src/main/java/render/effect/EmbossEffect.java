/*
 * Embosses the source by scaling its colour with the luma slope along a chosen direction, offering
 * three named variants through buildExpressionFromList.
 */
package render.effect;

import app.compose.ColumnLayoutKt;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import org.jetbrains.annotations.NotNull;

public final class EmbossEffect extends GLImageProcedure implements EffectMaker {
    public static final EmbossEffect instance = new EmbossEffect();


    public EmbossEffect() {
        // Intensity slides from -1 to 1 within limits of plus or minus 1e6 and defaults to 0.2;
        // delta, the sampling distance, defaults to 0.0025 under fine tune.
        super(
                EffectParameters.imageSources,
                ColumnLayoutKt.withLimits(-1e6, 1e6, ColumnLayoutKt.withSliderRange(-1.0, 1.0, EffectParameters.intensityUnit)).withValueOf(0.2),
                EffectParameters.balanceSymmetricParam.withValueOf(0.0),
                EffectParameters.angleParam,
                EffectParameters.deltaParam.withValueOf(0.0025).withUnitScale().withGroup("fine tune")
        );
    }

    @NotNull
    @Override
    public String getShaderSource(@NotNull Environment2 environment) {
        // The gradient uses central differences half a delta either side, so each component is a
        // luma difference over delta. Balance mixes the signed slope with its absolute value: 0
        // lightens one side of an edge and darkens the other, while 1 changes both sides alike,
        // which the dark edges variant makes negative with intensity -0.2. Example: a slope of 5
        // with intensity 0.2 gives k = 1 + 5*0.2*0.2 = 1.2; alpha is kept.
        return "vec4 emboss(vec2 pos, vec2 outPos, float intensity, float balance, float delta, float angle) {\n    vec2 step = vec2(delta/2., 0.);\n\n    vec2 uv = pos;\n    vec2 grad = vec2(\n        luma(__source__(uv+step).rgb) - luma(__source__(uv-step).rgb) ,\n        luma(__source__(uv+step.yx).rgb) - luma(__source__(uv-step.yx).rgb) ) / delta;\n    \n    float diff = dot(grad, rotation2(angle)*vec2(0., 1.0));\n    float absDiff = abs(diff);\n    float k = 1.0 + mix(diff, absDiff, balance) * intensity * 0.2;\n    vec4 col = __source__(pos);\n    return vec4(col.rgb*k, col.a);\n}            ";
    }

    @NotNull
    @Override
    public Effect createEffect(@NotNull EditSession model) {
        model.defineValue(this, "emboss");
        // Each variant pairs a label with an expression that overrides defaults by keyword.
        return model.buildExpressionFromList(
                UiUtilsKt.listOfNonNull(
                        new Variant("emboss", "(emboss source1)", false, false, false, false, 60),
                        new Variant("dark edges", "(emboss source1 :balance 1.0 :intensity -0.2)", false, false, false, false, 60),
                        new Variant("light edges", "(emboss source1 :balance 1.0)", false, false, false, false, 60)
                )
        );
    }

    @NotNull
    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @NotNull
    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(@NotNull Effect effect, @NotNull EditSession editSession) {
        ComposeHelpersKt.handleEffect(effect, editSession);
    }

    @NotNull
    public ProxyEffect createProProgram() {
        // Hands this maker and the Pro tier to attachLicense and returns the resulting proxy.
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
