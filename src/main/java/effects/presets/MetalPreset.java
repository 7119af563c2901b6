/*
 * Builds an image effect called metal and returns one instance of it. The lambda displaces source1
 * by its own gradient, dehazes the result, and is submitted under that name before the calling
 * expression. The other overrides report a Free tier and a locked flag of true, and they pass
 * applying and naming to ComposeHelpersKt.
 */
package effects.presets;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import n6.b_2;
import billing.Availability;
import app.ui2.ComposeHelpersKt;

public final class MetalPreset implements EffectMaker {
    public static final MetalPreset INSTANCE = new MetalPreset();

    @Override
    public Effect createEffect(EffectModel model) {
        b_2.B(model, "model");
        // The same image is passed as both source1 and source2. contrast drives dehaze intensity,
        // crunch drives displacement intensity, and blurRadius is fixed at 0.10.
        model.submitCommand("metal", "(lambda (\n    (name metal)\n    (type #<image>)\n    (param source1 :inherit (gradient-displacement source1))\n    (param contrast :inherit (dehaze intensity))\n    (param crunch :inherit (gradient-displacement intensity))\n    )\n    (dehaze  :source (gradient-displacement  :source1 source1 :source2 source1 :intensity crunch) :intensity contrast :blurRadius 0.10))");
        // Only contrast is set, to 0.35. crunch keeps its inherited default.
        return model.createNamedEffect("(metal :source1 source1 :contrast 0.35)");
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
