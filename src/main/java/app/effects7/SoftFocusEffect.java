/*
 * Builds a soft-focus effect by running an EffectBuilder against the session's Lisp environment,
 * then creates a code effect that applies soft-focus to source1.
 */
package app.effects7;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import billing.Availability;
import app.ui2.ComposeHelpersKt;

public final class SoftFocusEffect implements EffectMaker {
	public static final SoftFocusEffect INSTANCE = new SoftFocusEffect();
	public SoftFocusEffect() {}

	@Override
	public Effect createEffect(EditSession model) {
		n6.b_2.B(model, "model");
		EffectBuilder bl = new EffectBuilder(model, 3);
		// Runs before createCodeEffect, so whatever the builder defines is in place when the
		// expression is created.
		bl.buildEffect(model.getLispEnv());
		return model.createCodeEffect("(soft-focus source1)");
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
	public final boolean isLocked() {
		return true;
	}
}
