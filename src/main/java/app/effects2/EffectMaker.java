package app.effects2;

import billing.Availability;

/**
 * Contract for creating and applying one kind of effect, plus its name, price tier and lock state.
 * Makers write createEffect and applyEffect on the model (EffectModel) or on the session
 * (EditSession, the model the editor runs), and some name applyEffect addNodeInfo; each form hands
 * on to the next, so the one a maker writes answers for all of them.
 */
public interface EffectMaker {
    default Effect createEffect(EffectModel effectModel) {
        return createEffect((EditSession) effectModel);
    }

    default Effect createEffect(EditSession session) {
        return createEffect((EffectModel) session);
    }

    String getName2();
    Availability getPriceTier();
    boolean isLocked();

    default void applyEffect(Effect effect, EffectModel effectModel) {
        applyEffect(effect, (EditSession) effectModel);
    }

    default void applyEffect(Effect effect, EditSession session) {
        addNodeInfo(effect, session);
    }

    default void addNodeInfo(Effect effect, EditSession session) {
        applyEffect(effect, (EffectModel) session);
    }
}
