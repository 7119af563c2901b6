/*
 * Singleton effect maker for the rough-border effect, marked free. createEffect first submits a
 * definition named rough-border to the model, then asks the model for an effect from an expression
 * that calls it with fixed arguments. The definition forwards source, intensity, border and
 * colorOut to displaced-border and feeds it a displacement image built from voronoi noise. Naming
 * and applying go through ComposeHelpersKt.
 */
package effect;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import billing.Availability;

public final class RoughBorderEffect implements EffectMaker {
    public static final RoughBorderEffect INSTANCE = new RoughBorderEffect();

    @Override
    public Effect createEffect(EffectModel effectModel) {
        n6.b_2.B(effectModel, "model");
        // The expression on the next line calls rough-border, the name submitted here, so this
        // step comes first.
        effectModel.submitCommand("rough-border", "            (lambda (\n                (name rough-border)\n                (type #<image>)\n                (param source :inherit (displaced-border source))\n    (param intensity :inherit (displaced-border intensity))\n    (param border :inherit (displaced-border border))\n    (param colorOut :inherit (displaced-border colorOut))\n    )\n(displaced-border  :source source :displacement (image-view  :image (dichotomic-break  :source (voronoi-noise  :octaves 5) :iterations 2 :intensity -13.365384615384624 :modelTransform (mat3  :x (vec3  :x 0.03913798000000001 :y 0.0 :z 0.0) :y (vec3  :x 0.0 :y 0.03913798000000001 :z -0.0) :z (vec3  :x 8.939418E-5 :y -0.002498726100000001 :z 1.0))) :transform (mat3  :x (vec3  :x 1.0 :y 0.0 :z 0.0) :y (vec3  :x 0.0 :y 1.0 :z 0.0) :z (vec3  :x 0.0 :y 0.0 :z 1.0)) :minFilter 9728 :magFilter 9728 :wrapX 33648 :wrapY 33648 :borderColor (rgba  :x 0.0 :y 0.0 :z 0.0 :w 0.0)) :intensity intensity :border border :colorOut colorOut))        ");
        // Fixed arguments: source1 as input, intensity about 0.145, border about 0.062, and
        // colorOut with all four rgba channels at 1.0.
        return effectModel.createNamedEffect("(rough-border :source source1 :intensity 0.14460843599759624 :border 0.06152343749999991 :colorOut (rgba 1.0 1.0 1.0 1.0))");
    }

    @Override
    public String getName2() {
        // The display name comes from ComposeHelpersKt.getClassName applied to this instance.
        return app.ui2.ComposeHelpersKt.getClassName(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EffectModel effectModel) {
        // Application is delegated entirely to ComposeHelpersKt.handleEffect with the effect and
        // its model.
        app.ui2.ComposeHelpersKt.handleEffect(effect, effectModel);
    }

    @Override
    public boolean isLocked() {
        return true;
    }
}
