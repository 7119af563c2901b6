package app.effects2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * What CustomEffectsLoader hands the storage for each custom effect: the loaded text of the save
 * named key is read back into the model's custom group by BookmarkLoaderCoroutine.
 */
public final class CustomEffectAdder extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final String key;
    public final EffectModel model;
    public String text;

    public CustomEffectAdder(String key, EffectModel model, Continuation continuation) {
        super(3, continuation);
        this.key = key;
        this.model = model;
    }

    @Override
    public final Object invoke(Object scope, Object text, Object continuation) {
        CustomEffectAdder adder = new CustomEffectAdder(this.key, this.model, (Continuation) continuation);
        adder.text = (String) text;
        return adder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return new BookmarkLoaderCoroutine(this.text, this.key, this.model, null).invokeSuspend(Unit.INSTANCE);
    }
}
