/*
 * Coroutine body that does nothing except rethrow a failed resumption and complete with Unit.
 * invoke ignores its first argument and runs a fresh instance straight through.
 */
package app.effects2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NoOpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public NoOpCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoOpCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NoOpCoroutine noOpCoroutine = new NoOpCoroutine((Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        noOpCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the result is rethrown; otherwise the run simply completes.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
