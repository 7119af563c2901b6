/*
 * Wraps one call of ScrollSettleJobKt.ScrollSettleJob in the h/l coroutine protocol: invoke copies
 * the block through h with the new completion and runs l with Unit, and l makes the call once,
 * passing itself as the continuation. The value given to h is not used; the pointer scope is the
 * one given to the constructor.
 */
package app.selector;

import androidx.compose.ui.input.pointer.PointerInputScope;
import compose.runtime.internal.ReadableState;
import compose.runtime.internal.b1_2;
import kotlin.coroutines.Continuation;

/**
 * ScrollSettleJob.kt's job as the coroutine block that its Java callers build and launch.
 */
public final class ScrollSettleJob extends ha.h_2 implements ma.SuspendFunction2 {
    public final PointerInputScope scope;
    public final ReadableState currentOffsetState;
    public final ReadableState selectingState;
    public final b1_2 loadingState;
    private int label;

    public ScrollSettleJob(PointerInputScope scope, ReadableState currentOffsetState, ReadableState selectingState, b1_2 loadingState, Continuation completion) {
        super(2, completion);
        this.scope = scope;
        this.currentOffsetState = currentOffsetState;
        this.selectingState = selectingState;
        this.loadingState = loadingState;
    }

    @Override
    public Continuation h(Object value, Continuation completion) {
        ScrollSettleJob block = new ScrollSettleJob(this.scope, this.currentOffsetState, this.selectingState, this.loadingState, completion);
        return block;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ScrollSettleJob) h(scope, (Continuation) completion)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object l(Object result) {
        // label is 0 only on the first run; setting it before the call sends the later resume to
        // the throwOnFailure path.
        if (this.label == 0) {
            this.label = 1;
            // Either the job's end, or COROUTINE_SUSPENDED: then the result comes back here.
            return ScrollSettleJobKt.ScrollSettleJob(this.scope, this.currentOffsetState, this.selectingState, this.loadingState, this);
        }
        // Rethrows the job's failure; otherwise returns its value.
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
