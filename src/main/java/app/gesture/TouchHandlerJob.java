/*
 * Coroutine body that hands a vector and a transform matrix to a MultiTouchHandler. invoke makes a
 * fresh instance through create, with the same tracker and holders, and runs its invokeSuspend at
 * once with Unit. That step logs through debugLazy an AreaLogMessage built from both holders. It
 * then reads the Vector2 in pointerState.x and the LinearTransform2D in inputSource.x, converts
 * the transform to a Mat3 and passes both to applyIfNotIdentity. The body has no suspension point,
 * so it runs to the end in one call.
 */
package app.gesture;

import app.cache2.AppLogger;
import app.eval.SuspendFunction2;
import app.export.AreaLogMessage;
import linalg.Mat3;
import linalg.Vector2;
import app.ui2.BitmapInfoHolder;
import app.util.RuntimeChecks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import plot.geometry.LinearTransform2D;

public final class TouchHandlerJob extends SuspendLambda implements SuspendFunction2 {
    public final MultiTouchHandler tracker;
    public final BitmapInfoHolder pointerState;
    public final BitmapInfoHolder inputSource;

    public TouchHandlerJob(MultiTouchHandler multiTouchHandler, BitmapInfoHolder bitmapInfoHolder, BitmapInfoHolder bitmapInfoHolder2, Continuation continuation) {
        super(2, continuation);
        this.tracker = multiTouchHandler;
        this.pointerState = bitmapInfoHolder;
        this.inputSource = bitmapInfoHolder2;
    }

    @Override // app.eval.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ((TouchHandlerJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new TouchHandlerJob(this.tracker, this.pointerState, this.inputSource, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before anything is logged
        // or applied.
        RuntimeChecks.throwOnFailure(obj);
        AppLogger.INSTANCE.debugLazy("TouchHandler", new AreaLogMessage(this.inputSource, this.pointerState, 3));
        Vector2 vector2 = (Vector2) this.pointerState.x;
        Mat3 matrix = ((LinearTransform2D) this.inputSource.x).toMatrix();
        MultiTouchHandler multiTouchHandler = this.tracker;
        multiTouchHandler.applyIfNotIdentity(vector2, matrix);
        return Unit.INSTANCE;
    }
}
