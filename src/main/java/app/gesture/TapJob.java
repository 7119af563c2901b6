package app.gesture;

import app.eval.SuspendFunction2;
import app.util.RuntimeChecks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import linalg.Vector2;

/**
 * Coroutine body started on each first down: after the handler's long-press timeout, a press that is
 * still the same one (its down time), still down and has not travelled past the tap slop is a long
 * press, reported with its down position to onPositionUpdate.
 */
public final class TapJob extends SuspendLambda implements SuspendFunction2 {
    public final MultiTouchHandler handler;
    public final long downTime;
    public final Vector2 position;
    private int label;

    public TapJob(MultiTouchHandler handler, long downTime, Vector2 position, Continuation continuation) {
        super(2, continuation);
        this.handler = handler;
        this.downTime = downTime;
        this.position = position;
    }

    @Override // app.eval.SuspendFunction2
    public final Object invoke(Object scope, Object continuation) {
        return ((TapJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object scope, Continuation continuation) {
        return new TapJob(this.handler, this.downTime, this.position, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        RuntimeChecks.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            if (DelayKt.delay(this.handler.longPressTimeoutMillis, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        MultiTouchHandler handler = this.handler;
        // An up resets downTime to 0 and a new press sets its own, so only this press, still held,
        // gets through.
        if (handler.pressed && handler.downTime == this.downTime && handler.travelDistance < handler.tapSlop) {
            handler.onPositionUpdate(this.position);
        }
        return Unit.INSTANCE;
    }
}
