/*
 * Builds an image effect called knife-painting and returns one instance of it. The lambda,
 * submitted under that name before the calling expression, feeds the source and a procedural
 * dichotomic-break copy of it into select-by-color-difference. The other overrides report a Free
 * tier and a locked flag of true, and they pass applying and naming to ComposeHelpersKt.
 */
package effects.presets;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import n6.b_2;
import billing.Availability;
import app.ui2.ComposeHelpersKt;

public final class KnifePaintingPreset implements EffectMaker {
    public static final KnifePaintingPreset INSTANCE = new KnifePaintingPreset();

    @Override
    public Effect createEffect(EffectModel model) {
        b_2.B(model, "model");
        // tolerance is declared with its own type rather than inherited. It is either a constant
        // double or a mapped value, shown as intensity, with a standard range of 0 to 1 and a
        // default of 0.3. The break step is fixed at 4 iterations with intensity 12.0.
        model.submitCommand("knife-painting", "(lambda (\n    (name knife-painting)\n    (type #<image>)\n    (param source :inherit (dichotomic-break source))\n            (param tolerance :type #<union :constant <double> :mapped <struct :value <double> :map <image-view>>> :icon \"Intensity\" :standardRange (0.0 1.0) :displayName \"intensity\" :shortDisplayName \"intensity\" :default 0.30000000000000004)\n            (param randomSeed :inherit (dichotomic-break randomSeed))\n            )\n            (select-by-color-difference :tolerance tolerance :source1 source :source2 (dichotomic-break :intensity 12.0 :randomSeed randomSeed :procedural #t :source source :iterations 4)))");
        // The instance raises tolerance from the 0.3 default to 0.55 and fixes the seed, so the
        // break pattern repeats across runs.
        return model.createNamedEffect("(knife-painting :source source1 :tolerance 0.55 :randomSeed 36.72475961538461)");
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
