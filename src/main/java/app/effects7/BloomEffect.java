/*
 * Provides the bloom effect maker. Creating an effect first binds a bloom procedure in the
 * session's environment, using EffectBuilder kind 0. It then returns a code effect that applies
 * that procedure to source1. The maker reports a free price tier, and proSpec produces a Pro-tier
 * proxy of the same maker.
 */
package app.effects7;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectMakerDelegate;
import app.effects2.EditSession;
import app.effects2.ProxyEffect;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import kotlin.jvm.internal.Intrinsics;

public final class BloomEffect implements EffectMaker {
    public static final BloomEffect instance = new BloomEffect();

    @Override // app.effects2.EffectMaker
    public final Effect createEffect(final EditSession model) {
        Intrinsics.checkNotNullParameter(model, "model");

        // The code string below calls bloom by name, so this step binds that name in
        // model.environment before the effect is built.
        new EffectBuilder(model, 0).invoke(model.environment);

        return model.createCodeEffect("(bloom source1)");
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    public final EffectMakerDelegate createNode() {
        return new EffectMakerDelegate(this);
    }

    @Override
    public final void applyEffect(final Effect model, final EditSession context) {
        ComposeHelpersKt.handleEffect(model, context);
    }

    /**
     * Wraps this same maker with Pro availability, while getPriceTier on the maker itself still
     * reports Free.
     */
    public final ProxyEffect proSpec() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

    @Override
    public final boolean isLocked() {
        // Returns a constant true that does not depend on the price tier.
        return true;
    }
}
