/*
 * Builds an image effect called etched-circles and returns one instance of it. createEffect first
 * submits a lambda that chains circle-mosaic into emboss under that name, and then creates an
 * expression that calls the name. The other overrides report a Free tier and a locked flag of
 * true, and they pass applying and naming to ComposeHelpersKt.
 */
package effects.presets;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import n6.b_2;
import billing.Availability;
import app.ui2.ComposeHelpersKt;

public final class EtchedCirclesPreset implements EffectMaker {
    public static final EtchedCirclesPreset INSTANCE = new EtchedCirclesPreset();

    @Override
    public Effect createEffect(EffectModel model) {
        b_2.B(model, "model");
        // Each param borrows its metadata through :inherit from a parameter of an inner effect.
        // The etching slider drives emboss intensity, while source, padding and thickness flow
        // into circle-mosaic. The mosaic border is fixed white at alpha 0.56, and the emboss delta
        // is fixed at 0.0037.
        model.submitCommand("etched-circles", "(lambda (\n    (name etched-circles)\n    (type #<image>)\n    (param source :inherit (circle-mosaic source)) \n (param intensity :inherit (emboss intensity) :displayName \"etching\" :shortDisplayName \"etching\" ) \n (param padding :inherit (circle-mosaic padding)) (param thickness :inherit (circle-mosaic thickness))) \n (emboss :source (circle-mosaic  :source source :minRadius 0.005000000000000001 :padding padding :thickness thickness :borderColor (rgba  :x 1.0 :y 1.0 :z 1.0 :w 0.56)) :intensity intensity :delta 0.0037))        ");
        // Only padding 0.058 and thickness 0.12 are set here, so intensity keeps whatever the
        // inherited emboss parameter supplies.
        return model.createNamedEffect("(etched-circles :source source1 :padding 0.058 :thickness 0.12)");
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
    public void applyEffect(Effect effect, EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }
}
