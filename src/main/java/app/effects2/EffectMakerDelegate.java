/*
 * Wraps another effect maker, reusing its name and its effect creation while always reporting the
 * effect as free and unlocked. Applying an effect does not reach the wrapped maker; a shared
 * handler in ComposeHelpersKt does it instead.
 */
package app.effects2;

import billing.Availability;
import app.ui2.ComposeHelpersKt;
import kotlin.jvm.internal.Intrinsics;

public final class EffectMakerDelegate implements EffectMaker {
    public final EffectMaker delegate;

    public EffectMakerDelegate(EffectMaker effectMaker) {
        Intrinsics.checkNotNullParameter(effectMaker, "effectMaker");
        this.delegate = effectMaker;
    }

    @Override
    public final void applyEffect(Effect effect, EffectModel effectModel) {
        // The delegate's own applyEffect is never called from here.
        ComposeHelpersKt.handleEffect(effect, effectModel);
    }

    @Override
    public final Effect createEffect(EffectModel effectModel) {
        // A null model fails here, before the delegate is asked.
        Intrinsics.checkNotNullParameter(effectModel, "model");
        return this.delegate.createEffect(effectModel);
    }

    @Override
    public final String getName2() {
        return this.delegate.getName2();
    }

    @Override
    public final boolean isLocked() {
        return false;
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }
}
