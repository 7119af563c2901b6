/*
 * Builds an image effect called eye-mandala, a fixed configuration of combi-kaleidoscope, and
 * returns one instance of it. The lambda text is submitted under the name before the calling
 * expression that uses it. Only source1 and modelTransform stay open as parameters. The other
 * overrides report a Free tier and a locked flag of true, and they pass applying and naming to
 * ComposeHelpersKt.
 */
package effects.presets;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import n6.b_2;
import billing.Availability;
import app.ui2.ComposeHelpersKt;

public final class EyeMandalaPreset implements EffectMaker {
    public static final EyeMandalaPreset INSTANCE = new EyeMandalaPreset();

    @Override
    public Effect createEffect(EffectModel model) {
        b_2.B(model, "model");
        // The border colour is not a constant: it is the element at index 1 of extract-palette run
        // on source1 with a count of 2, so it follows the input image. Spike count, shape, border
        // width, shadows, the second model transform and the view transform are all fixed in the
        // definition.
        model.submitCommand("eye-mandala", "(lambda (\n    (name eye-mandala)\n    (type #<image>)\n    (param source1 :inherit (combi-kaleidoscope source1))\n    (param modelTransform :inherit (combi-kaleidoscope modelTransform))\n    )\n    (combi-kaleidoscope \n        :source1 source1 \n        :spikeCount 20 \n        :shape 3.125453068659854 \n        :border 0.029747596153846156 \n        :borderColor (get (extract-palette source1 2) 1) \n        :shadows -0.06486797626201925 :transformPairing 1 \n        :modelTransform modelTransform :modelTransform2 (mat3  :x (vec3  :x 0.2 :y -0.2 :z 0.0) :y (vec3  :x 0.2 :y 0.2 :z -0.0) :z (vec3  :x 0.0 :y 0.46145394 :z 1.0)) \n        :viewTransform (mat3  :x (vec3  :x -4.3711180000000005E-8 :y 0.9999952000000001 :z 0.0) :y (vec3  :x -0.9999952000000001 :y -4.3711180000000005E-8 :z 0.0) :z (vec3  :x 0.0 :y 0.0 :z 1.0))))");
        // Only source1 is bound. modelTransform is left to its inherited default.
        return model.createNamedEffect("(eye-mandala :source1 source1)");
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
