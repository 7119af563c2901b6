package app.effects2;

import billing.Availability;

/**
 * Contract for creating and applying one kind of effect, plus its name, price tier and lock state.
 */
public interface EffectMaker {
    Effect createEffect(EffectModel effectModel);
    String getName2();
    Availability getPriceTier();
    boolean isLocked();
    void applyEffect(Effect effect, EffectModel effectModel);
}
