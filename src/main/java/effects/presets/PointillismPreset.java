/*
 * Builds an image effect called pointillism and returns one instance of it. The submitted lambda
 * chains cells, then noise, then watercolor, and the named expression then sets the noise
 * strength, cell spread and cell transform. The other overrides report a Free tier and a locked
 * flag of true, and they pass applying and naming to ComposeHelpersKt.
 */
package effects.presets;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import n6.b_2;
import billing.Availability;
import app.ui2.ComposeHelpersKt;

public final class PointillismPreset implements EffectMaker {
    public static final PointillismPreset INSTANCE = new PointillismPreset();

    @Override
    public Effect createEffect(EffectModel model) {
        b_2.B(model, "model");
        // The slider shown as noise feeds noise intensity, and spread feeds cells intensity.
        // Pixelation of the cells is fixed at about 0.624. The noise transform is a fixed uniform
        // scale of about 1.81. The final watercolor pass is fixed at intensity about 0.052 and
        // balance 0.65.
        model.submitCommand("pointillism", "            (lambda (\n                (name pointillism)\n                (type #<image>)\n    (param source :inherit (cells source))\n    (param intensity :displayName noise :inherit (noise intensity))\n    (param cellsIntensity :displayName spread :inherit (cells intensity))\n    (param modelTransform :inherit (cells modelTransform))\n)\n(watercolor  :source (noise  :source (cells  :source source :intensity cellsIntensity :pixelation 0.6243462680785127 :modelTransform modelTransform) :intensity intensity :modelTransform (mat3  :x (vec3  :x 1.8116330999999999 :y 0.0 :z 0.0) :y (vec3  :x 0.0 :y 1.8116330999999999 :z -0.0) :z (vec3  :x -0.0 :y 0.0 :z 1.0))) :intensity 0.052212436140076215 :balance 0.6500000000000002))");
        // The cell transform is a tiny uniform scale of about 0.0134, with noise at about 0.143
        // and spread at about 0.0227.
        return model.createNamedEffect("(pointillism :source source1 :intensity 0.14325493426362348 :cellsIntensity 0.02270168588181174 :modelTransform (mat3 (vec3 0.013423477 0.0 0.0 ) (vec3 0.0 0.013423477 -0.0 ) (vec3 -0.0 0.0 1.0 ) ))");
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
