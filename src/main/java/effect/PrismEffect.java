/*
 * Defines prism by turning the source to greyscale with channel-mix-bw and then running rgb-spike
 * on the result, and returns it on source1.
 */
package effect;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import billing.Availability;
import app.ui2.ComposeHelpersKt;

public final class PrismEffect implements EffectMaker {

	public static final PrismEffect INSTANCE = new PrismEffect();
	
	public PrismEffect() {}

	@Override
	public Effect createEffect(EditSession model) {
		n6.b_2.B(model, "model");
		// The mix weights 0.2126, 0.7152 and 0.0722 add up to 1, so a neutral grey keeps its
		// level. Only source and modelTransform are exposed.
		model.submitCommand("prism", """
            (lambda (
                (name prism)
                (type #<image>)
                (param modelTransform :inherit (rgb-spike modelTransform))
    (param source :inherit (channel-mix-bw source))
    )
(rgb-spike  :source (channel-mix-bw  :source source :red 0.2126 :green 0.7152000000000002 :blue 0.07220000000000003) :modelTransform modelTransform))  :modelTransform (mat3 (vec3 -9.857741000000001E-8 -2.2551882 0.0 ) (vec3 2.2551882 -9.857741000000001E-8 0.0 ) (vec3 -0.014017547000000002 -0.04446769000000001 1.0 ) )       \s""");
		// Only source is passed, so modelTransform is left at its inherited setting.
		return model.createNamedEffect("(prism :source source1)");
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
