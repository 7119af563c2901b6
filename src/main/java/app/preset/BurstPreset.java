/*
 * Builds the burst preset by registering a lambda named burst with the edit session and then
 * creating an instance of it bound to source1. In createEffect the definition has to be submitted
 * before createNamedEffect, because the instance expression calls burst by name. The remaining
 * overrides report a name taken from the class, the Free tier and a locked flag. applyEffect
 * passes the effect and session to a shared helper.
 */
package app.preset;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.ui2.ComposeHelpersKt;
import expr.ColorPalette;
import parser.ExpressionParser;
import billing.Availability;

import java.util.Map;

public final class BurstPreset implements EffectMaker {
    /**
     * One shared instance held as a static constant.
     */
    public static final BurstPreset INSTANCE = new BurstPreset();

    @Override
    public Effect createEffect(EditSession model) {
        Map palette = ColorPalette.colorsByName;

        // The lambda exposes source, intensity and transform, each taking its default from an
        // existing effect through :inherit, and puts intensity and transform in the main group.
        // Its body drives height-map-raw with intensity mapped through a circle gradient of
        // hardness 0.0 and a fully transparent border colour. The text goes through
        // ExpressionParser.trimIndent before it is submitted.
        model.submitCommand("burst", ExpressionParser.trimIndent("\n            (lambda (\n                (name burst)\n                (type #<image>)\n                (param source :inherit (height-map source))\n                (param intensity :inherit (height-map intensity) :groups (main))\n                (param transform :displayName transform :inherit (circle-gradient viewTransform) :groups (main))\n            )\n            (height-map-raw  :source source :intensity (mapped  :value intensity :map (image-view  :image (circle-gradient  :hardness 0.0 :procedural #t) :transform transform :minFilter 9728 :magFilter 9728 :wrapX 10497 :wrapY 10497 :borderColor (rgba  :x 0.0 :y 0.0 :z 0.0 :w 0.0) ) ) ))\n        "));

        // Starts from a uniform 0.7 scale for the transform and an intensity of 35.0.
        Effect effect = model.createNamedEffect("(burst :source source1 :transform (mat3-scale-uniform 0.7) :intensity 35.0)");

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
