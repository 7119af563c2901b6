/*
 * Suspend lambda that calls update() on the store's a field and returns Unit. invoke builds a
 * fresh instance bound to the given continuation and runs its body directly with Unit. Each call
 * therefore performs the update once and returns Unit without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StoreUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final n.q2_2 store;

    public StoreUpdateLambda(n.q2_2 store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StoreUpdateLambda(this.store, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StoreUpdateLambda lambda = (StoreUpdateLambda) create((Unit) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        n6.b_2.L0(obj);
        ((n.s2_2) this.store).a.update();
        return Unit.INSTANCE;
    }
}
