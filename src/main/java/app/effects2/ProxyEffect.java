/*
 * Wraps another EffectMaker: creation and naming go to the wrapped maker, while the price tier,
 * how an effect is applied and the lock state are fixed here.
 */
package app.effects2;

import billing.Availability;
import app.ui2.ComposeHelpersKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProxyEffect implements EffectMaker {
    public final EffectMaker effectMaker;
    /**
     * Returned as the price tier in place of whatever the wrapped maker reports.
     */
    public final Availability license;

    public ProxyEffect(EffectMaker effectMaker, Availability license) {
        Intrinsics.checkNotNullParameter(effectMaker, "effectMaker");
        Intrinsics.checkNotNullParameter(license, "license");
        this.effectMaker = effectMaker;
        this.license = license;
    }

    @Override // app.effects2.EffectMaker
    public final Effect createEffect(EditSession model) {
        Intrinsics.checkNotNullParameter(model, "model");
        return this.effectMaker.createEffect(model);
    }

    @Override // app.effects2.EffectMaker
    public final String getName2() {
        return this.effectMaker.getName2();
    }

    @Override // app.effects2.EffectMaker
    public final Availability getPriceTier() {
        return this.license;
    }

    @Override // app.effects2.EffectMaker
    public final void applyEffect(Effect effect, EditSession session) {
        // The wrapped maker's applyEffect is not consulted; handling goes through
        // ComposeHelpersKt.handleEffect.
        ComposeHelpersKt.handleEffect(effect, session);
    }

    @Override // app.effects2.EffectMaker
    public final boolean isLocked() {
        // Every proxy reports itself locked, whatever its license.
        return true;
    }
}
