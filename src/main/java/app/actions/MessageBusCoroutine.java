/*
 * Coroutine that runs an alert's action, if it has one, and returns. invoke makes a copy through
 * create and runs its body at once without suspending.
 */
package app.actions;

import checks.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.SuspendFunction2;
import bus.Alert;
import suspend.SuspendLambda;

public final class MessageBusCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final Alert $snackData;

    public MessageBusCoroutine(Alert snackbarEvent, Continuation continuation) {
        super(2, continuation);
        this.$snackData = snackbarEvent;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object p0, Object p1) {
        // Only the continuation argument is kept; the scope is not read.
        MessageBusCoroutine coroutine = (MessageBusCoroutine) create((CoroutineScope) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // suspend.SuspendLambda
    public final Continuation create(Object value, Continuation completion) {
        return new MessageBusCoroutine(this.$snackData, completion);
    }

    @Override // suspend.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        Intrinsics.throwOnFailure(obj);
        // An alert with no action does nothing, so the coroutine simply completes.
        kotlin.jvm.functions.Function0 action = this.$snackData.getOnAction();
        if (action != null) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
