/*
 * Provides the Gaussian blur effect maker. Creating an effect binds gaussian-blur2 through
 * EffectBuilder kind 1, then returns a code effect applying it to source1.
 */
package app.effects7;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import kotlin.jvm.internal.Intrinsics;

public final class GaussianBlurEffect implements EffectMaker {
    public static final GaussianBlurEffect instance = new GaussianBlurEffect();

    @Override // app.effects2.EffectMaker
    public final Effect createEffect(final EditSession model) {
        Intrinsics.checkNotNullParameter(model, "model");

        // Binds gaussian-blur2, which the returned code names, in model.environment before the
        // effect is built.
        new EffectBuilder(model, 1).invoke(model.environment);

        return model.createCodeEffect("(gaussian-blur2 source1)");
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
    public final void applyEffect(final Effect model, final EditSession context) {
        ComposeHelpersKt.handleEffect(model, context);
    }

    @Override
    public final boolean isLocked() {
        // Returns a constant true, independent of the Free price tier.
        return true;
    }
}
