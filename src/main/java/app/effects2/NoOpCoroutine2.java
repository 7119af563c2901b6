/*
 * Two-argument suspend lambda whose body does nothing except rethrow a failed resume value.
 */
package app.effects2;

import app.functions.SuspendFunction2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class NoOpCoroutine2 extends SuspendLambda implements SuspendFunction2 {
    public NoOpCoroutine2(Continuation continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, continuation);
    }

    @Override // app.functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance bound to the given continuation and runs it
        // synchronously, then returns Unit rather than a suspension marker.
        NoOpCoroutine2 noOpCoroutine2 = (NoOpCoroutine2) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        noOpCoroutine2.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is dropped, since the body never reads a scope.
        return new NoOpCoroutine2(continuation);
    }
}
