/*
 * Coroutine body that rebuilds the custom effect group of an editing session from the document
 * store. C makes a fresh copy through h for the given continuation and runs its body l at once. l
 * clears the group, then starts one store load for each entry listed under "custom_effects". Each
 * load gets its own CustomEffectAdder bound to the entry name and the model.
 */
package app.effects2;

import app.storage.DocumentStore;
import java.util.ArrayList;

public final class CustomEffectsLoader extends ha.h_2 implements ma.n_2 {
    public final EffectModel $state;

    public CustomEffectsLoader(EffectModel effectModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$state = effectModel;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        CustomEffectsLoader customEffectsLoader = (CustomEffectsLoader) h((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        customEffectsLoader.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CustomEffectsLoader(this.$state, continuation);
    }

    @Override
    public final Object l(Object obj) {
        n6.b_2.L0(obj);
        final EffectModel effectModel = this.$state;
        ((EditSession) effectModel).customGroup.clear();
        for (String str : (ArrayList<String>) DocumentStore.store.list("custom_effects")) {
            CustomEffectAdder customEffectAdder = new CustomEffectAdder(str, effectModel, null);
            NoOpCoroutine customEffectHandler = new NoOpCoroutine(null);
            ErrorLogLambda customEffectAction = new ErrorLogLambda(1, null);
            DocumentStore.store.load("custom_effects", str, customEffectAdder, customEffectHandler, customEffectAction);
        }
        return kotlin.Unit.INSTANCE;
    }
}
