/*
 * Defines parallax-noise as a narrowed square-noise that exposes only source, coverage and
 * modelTransform, and returns it on source1.
 */
package effect;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import billing.Availability;
import app.ui2.ComposeHelpersKt;

public final class ParallaxNoiseEffect implements EffectMaker {

	public static final ParallaxNoiseEffect INSTANCE = new ParallaxNoiseEffect();
	
	public ParallaxNoiseEffect() {}

	@Override
	public Effect createEffect(EditSession model) {
		n6.b_2.B(model, "model");
		// Count, a variability of 1.0 and a colour scheme of 0.6 are fixed inside the lambda.
		model.submitCommand("parallax-noise", """
(lambda (
    (name parallax-noise)
    (type #<image>)
    (param source :inherit (square-noise source))
    (param coverage :inherit (square-noise coverage))
    (param modelTransform :inherit (square-noise modelTransform))
    )
    (square-noise source :count 3 :variability 1.0 :coverage coverage :count 5 :colorScheme 0.6 :modelTransform modelTransform) )       \s""");
		// Starts with a quarter coverage and a uniform scale of 0.04, which reaches the noise
		// pattern through modelTransform.
		return model.createNamedEffect("(parallax-noise :source source1 :coverage 0.25 :modelTransform (mat3 (vec3 0.04 0.0 0.0) (vec3 0.0 0.04 0.0) (vec3 0.0 0.0 1.0)))");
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
		return true;
	}

}
