/*
 * Coroutine body that first runs a completion callback and then posts the stored message, as text,
 * on the app message bus. The message must be non-null because its toString is called.
 */
package app.selector;

import bus.AppMessage;
import checks.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.ActionCallback;
import functions.SuspendFunction2;
import suspension.SuspendLambda;

public final class LogMessageCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final Object message;
    public final ActionCallback onDone;

    public LogMessageCoroutine(Object obj, ActionCallback actionCallback, Continuation continuation) {
        super(2, continuation);
        this.message = obj;
        this.onDone = actionCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy through create and runs it at once, so each launch has its
        // own continuation.
        return ((LogMessageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Object obj2 = this.message;
        ActionCallback actionCallback = this.onDone;
        return new LogMessageCoroutine(obj2, actionCallback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Intrinsics.throwOnFailure(obj);
        // The callback runs before the post, so anything it changes is already done when bus
        // listeners get the message.
        this.onDone.invoke();
        // Only the text form of the message is posted, so a listener never receives the original
        // object.
        core.AppRegistry.messageBus.post(new AppMessage(this.message.toString()));
        return Unit.INSTANCE;
    }
}
