/*
 * Provides the lens blur effect maker. Creating an effect binds lens-blur through EffectBuilder
 * kind 2, which chains lens-blurv into lens-blurh. It then returns a code effect applying
 * lens-blur to source1. proSpec gives a Pro-tier proxy of the same maker.
 */
package app.effects7;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import app.effects2.ProxyEffect;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import kotlin.jvm.internal.Intrinsics;

public final class LensBlurEffect implements EffectMaker {
    public static final LensBlurEffect instance = new LensBlurEffect();

    @Override // app.effects2.EffectMaker
    public final Effect createEffect(final EditSession model) {
        Intrinsics.checkNotNullParameter(model, "model");

        // Binds lens-blur in model.environment before the code effect that names it is built.
        new EffectBuilder(model, 2).invoke(model.environment);

        return model.createCodeEffect("(lens-blur source1)");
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

    /**
     * Wraps this maker with Pro availability, while getPriceTier still reports Free.
     */
    public final ProxyEffect proSpec() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }
}
