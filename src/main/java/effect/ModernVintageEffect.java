/*
 * Defines modern-vintage as quadtone toning followed by noise, and returns it on source1 with
 * noise 0.298 and saturation 0.32. The exposed intensity belongs to the noise step and is shown as
 * noise, while saturation feeds the quadtone.
 */
package effect;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import billing.Availability;
import app.ui2.ComposeHelpersKt;

public final class ModernVintageEffect implements EffectMaker {

	public static final ModernVintageEffect INSTANCE = new ModernVintageEffect();
	
	public ModernVintageEffect() {}

	@Override
	public Effect createEffect(EditSession model) {
		n6.b_2.B(model, "model");
		// The three tone colours, a full quadtone intensity and a normalization near 0.87 are
		// fixed. So is the noise transform, scaled by about 0.76 with an offset near (0.93, 0.86).
		model.submitCommand("modern-vintage", """
            (lambda (
                (name modern-vintage)
                (type #<image>)
                (param source :inherit (quadtone source))
    (param intensity :inherit (noise intensity) :displayName "noise" :shortDisplayName "noise")
    (param saturation :inherit (quadtone saturation))
    )
(noise  :source (quadtone  :source source :intensity 1.0 :color1 (rgba  :x 0.30533980000000005 :y 0.50789374 :z 0.55021137 :w 1.0) :color2 (rgba  :x 0.8188429 :y 0.4479249000000001 :z 0.32633552000000005 :w 1.0) :color3 (rgba  :x 0.97184515 :y 0.9731865999999999 :z 2.0763056999999996E-12 :w 1.0) :normalization 0.8716883732722359 :saturation saturation) :intensity intensity :modelTransform (mat3  :x (vec3  :x 0.7645173 :y -0.0 :z 0.0) :y (vec3  :x 0.0 :y 0.7645173 :z -0.0) :z (vec3  :x 0.9322381 :y 0.8597426400000001 :z 1.0))))       \s""");
		return model.createNamedEffect("(modern-vintage :source source1 :intensity 0.298 :saturation 0.32)");
	}

	@Override
	public final String getName2() {
		return ComposeHelpersKt.getClassName(this);
	}

	@Override
	public final Availability getPriceTier() {
		return Availability.Free;
	}

	@Override
	public final void applyEffect(Effect effect, EditSession model) {
		ComposeHelpersKt.handleEffect(effect, model);
	}

	@Override
	public boolean isLocked() {
		// Returns true, like the other makers in this package.
		return true;
	}

}
