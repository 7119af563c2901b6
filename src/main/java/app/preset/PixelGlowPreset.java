/*
 * Registers a pixel-glow lambda that runs pixel-sort and embosses its output, then returns an
 * instance on source1. As in the other presets, submitCommand precedes createNamedEffect so that
 * the name resolves. The remaining overrides report the class-derived name, the Free tier and a
 * locked flag, and delegate application.
 */
package app.preset;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.ui2.ComposeHelpersKt;
import billing.Availability;

public final class PixelGlowPreset implements EffectMaker {
    /**
     * One shared instance held as a static constant.
     */
    public static final PixelGlowPreset INSTANCE = new PixelGlowPreset();

    @Override
    public Effect createEffect(EditSession model) {
        // The parameter is spelled rezolution, matching pixel-sort's own parameter name used in
        // :inherit. It carries a :standardRange of 10.0 to 200.0. The emboss intensity 0.35,
        // balance, angle and delta, and pixel-sort's outputRes 1, are fixed.
        String command = "        (lambda (\n(name pixel-glow)\n(type #<image>)\n(param source :inherit (pixel-sort source))\n(param rezolution :standardRange (10.0 200.0) :inherit (pixel-sort rezolution)) \n(param intensity :inherit (pixel-sort intensity)) ) \n(emboss  :source (pixel-sort  :source source :rezolution rezolution :outputRes 1 :intensity intensity) :intensity 0.35 :balance 1.0 :angle 2.53 :delta 0.004))  ";
        model.submitCommand("pixel-glow", command);


        // Starts rezolution at 100, inside the 10 to 200 standard range, with intensity 0.2.
        Effect effect = model.createNamedEffect("(pixel-glow  :source source1 :rezolution 100 :intensity 0.2 )");

        return effect;
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public void applyEffect(Effect baseEffect, EditSession editSession) {
        ComposeHelpersKt.handleEffect(baseEffect, editSession);
    }
}
