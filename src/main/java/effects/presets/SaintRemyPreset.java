/*
 * Builds an image effect called saint-remy and returns one instance of it. The submitted lambda
 * runs the source through noise, adjust, emboss and then gradient-strokes. Texture, brightness,
 * stroke thickness and the stroke transform are exposed as parameters. The other overrides report
 * a Free tier and a locked flag of true, and they pass applying and naming to ComposeHelpersKt.
 */
package effects.presets;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import n6.b_2;
import billing.Availability;
import app.ui2.ComposeHelpersKt;

public final class SaintRemyPreset implements EffectMaker {
    public static final SaintRemyPreset INSTANCE = new SaintRemyPreset();

    @Override
    public Effect createEffect(EffectModel model) {
        b_2.B(model, "model");
        // The noise is procedural, with a fixed scale of about 1.72 and a small x offset in its
        // transform. adjust fixes luminosity and gamma at 0.0 and builds a vignette with intensity
        // 0.0, so only brightness is left open in that step. The strokes use size 5, an angle of
        // about 0.4625 and a black second colour at alpha about 0.092.
        model.submitCommand("saint-remy", "(lambda (\n    (name saint-remy)\n    (type #<image>)\n    (param source :inherit (noise source))\n    (param thickness :inherit (gradient-strokes thickness))\n    (param brightness :inherit (adjust brightness))\n    (param intensity :displayName texture :inherit (noise intensity))\n    (param modelTransform :inherit (gradient-strokes modelTransform))\n    )\n    (gradient-strokes  :source (emboss  :source (adjust  :source (noise  :source source :intensity intensity :modelTransform (mat3  :x (vec3  :x 1.7238939000000002 :y 0.0 :z 0.0) :y (vec3  :x 0.0 :y 1.7238939000000002 :z -0.0) :z (vec3  :x -6.732316700000001E-4 :y 0.0 :z 1.0)) :procedural #t) :brightness brightness :luminosity 0.0 :gamma 0.0 :vignette (make-vignette  :intensity 0.0 :color (rgba  :x 0.0 :y 0.0 :z 0.0 :w 1.0) :hardness 0.30000000000000004 :transform (mat3  :x (vec3  :x 1.0 :y 0.0 :z 0.0) :y (vec3  :x 0.0 :y 1.0 :z 0.0) :z (vec3  :x 0.0 :y 0.0 :z 1.0))))) :size 5 :thickness thickness :angle 0.46251290732584427 :color2 (rgba  :x 0.0 :y 0.0 :z 0.0 :w 0.09240893000000001) :modelTransform modelTransform))");
        // Brightness is lowered to about -0.29 and thickness is set to 0.88. The stroke transform
        // scales uniformly by 0.005.
        return model.createNamedEffect("(saint-remy :source source1 :intensity 0.05861595740685092 :thickness 0.88 :modelTransform (mat3 (vec3 0.005 -0.0 0.0) (vec3 0.0 0.005 -0.0) (vec3 0.0 0.0 1.0)) :brightness -0.28980320857121383)");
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
