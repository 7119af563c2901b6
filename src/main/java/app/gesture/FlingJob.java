package app.gesture;

import app.eval.SuspendFunction2;
import app.ui2.BitmapInfoHolder;
import app.ui2.MathUtils;
import app.util.RuntimeChecks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import linalg.Vector2;
import plot.geometry.LinearTransform2D;

/**
 * Coroutine body of a fling: every frameDelayMillis the handler applies the step transform (a
 * LinearTransform2D in transform) at the start position (a Vector2 in position), through
 * TouchHandlerJob, then the step decays by the handler's friction (translation and rotation times it,
 * scaling to its power). It ends when a new touch clears the handler's flinging flag, or when the
 * step's translation, rotation and scale change are all under flingStopThreshold.
 */
public final class FlingJob extends SuspendLambda implements SuspendFunction2 {
    public final MultiTouchHandler handler;
    public final BitmapInfoHolder transform;
    public final BitmapInfoHolder position;

    public FlingJob(MultiTouchHandler handler, BitmapInfoHolder transform, BitmapInfoHolder position, Continuation continuation) {
        super(2, continuation);
        this.handler = handler;
        this.transform = transform;
        this.position = position;
    }

    @Override // app.eval.SuspendFunction2
    public final Object invoke(Object scope, Object continuation) {
        return ((FlingJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object scope, Continuation continuation) {
        return new FlingJob(this.handler, this.transform, this.position, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        RuntimeChecks.throwOnFailure(result);
        MultiTouchHandler handler = this.handler;
        // A resume after a frame's delay comes back here, so each pass is one frame.
        while (handler.flinging) {
            new TouchHandlerJob(handler, this.position, this.transform, null).invokeSuspend(Unit.INSTANCE);
            LinearTransform2D step = (LinearTransform2D) this.transform.x;
            float friction = handler.friction;
            LinearTransform2D next = new LinearTransform2D(new Vector2(step.translation.x * friction, step.translation.y * friction),
                    new Vector2((float) Math.pow(step.scaling.x, friction), (float) Math.pow(step.scaling.y, friction)),
                    step.rotation * friction);
            this.transform.x = next;
            double threshold = handler.flingStopThreshold;
            float length = (float) Math.sqrt(next.translation.x * next.translation.x + next.translation.y * next.translation.y);
            if (length < threshold && Math.abs(next.rotation) < threshold && Math.abs(MathUtils.scaleMagnitude(next.scaling.x)) < threshold) {
                break;
            }
            if (DelayKt.delay(handler.frameDelayMillis, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }
}
