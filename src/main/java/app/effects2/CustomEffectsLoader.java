package app.effects2;

import app.storage.DocumentStore;
import java.util.ArrayList;

/**
 * Coroutine body that rebuilds the model's custom effects from the "custom_effects" resource
 * listing.
 */
public final class CustomEffectsLoader extends ha.h_2 implements ma.n_2 {
    public final EffectModel $state;

    public CustomEffectsLoader(EffectModel effectModel, fa.d_2 continuation) {
        super(2, continuation);
        this.$state = effectModel;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        CustomEffectsLoader customEffectsLoader = (CustomEffectsLoader) h((dd.y_2) obj, (fa.d_2) obj2);
        ca.n_2 unit = ca.n_2.a;
        customEffectsLoader.l(unit);
        return unit;
    }

    @Override
    public final fa.d_2 h(Object obj, fa.d_2 continuation) {
        return new CustomEffectsLoader(this.$state, continuation);
    }

    @Override
    public final Object l(Object obj) {
        n6.b_2.L0(obj);
        final EffectModel effectModel = this.$state;
        // Clears existing custom effects before registering each listed resource with an adder
        // bound to this model.
        effectModel.customEffects.clear();
        for (String str : (ArrayList<String>) DocumentStore.store.list("custom_effects")) {
            CustomEffectAdder customEffectAdder = new CustomEffectAdder(str, effectModel, null);
            CustomEffectHandler customEffectHandler = new CustomEffectHandler(null);
            CustomEffectAction customEffectAction = new CustomEffectAction(1, null);
            DocumentStore.store.load("custom_effects", str, customEffectAdder, customEffectHandler, customEffectAction);
        }
        return ca.n_2.a;
    }
}
