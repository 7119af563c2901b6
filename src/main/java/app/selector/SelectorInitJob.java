/*
 * Runs SelectorInitJobKt.SelectorInitJob on a pointer input scope and a transition state as a
 * two-argument suspend block. invoke gets a fresh copy tied to the given continuation through h
 * and starts it by calling l with Unit. l makes that call once and passes itself as the
 * continuation.
 */
package app.selector;

import androidx.compose.ui.input.pointer.PointerInputScope;
import compose.runtime.internal.ReadableState;
import kotlin.coroutines.Continuation;

/**
 * SelectorInitJob.kt's job as the coroutine block that its Java callers build and launch.
 */
public final class SelectorInitJob extends ha.h_2 implements ma.SuspendFunction2 {
    public final PointerInputScope scope;
    public final ReadableState transitionState;
    private int label;

    public SelectorInitJob(PointerInputScope scope, ReadableState transitionState, Continuation completion) {
        super(2, completion);
        this.scope = scope;
        this.transitionState = transitionState;
    }

    @Override
    public Continuation h(Object value, Continuation completion) {
        // The copy keeps this block's scope and state and ignores value. Its label starts at 0, so
        // every invoke runs the call afresh.
        SelectorInitJob block = new SelectorInitJob(this.scope, this.transitionState, completion);
        return block;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SelectorInitJob) h(scope, (Continuation) completion)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object l(Object result) {
        if (this.label == 0) {
            this.label = 1;
            // Either the job's end, or COROUTINE_SUSPENDED: then the result comes back here.
            return SelectorInitJobKt.SelectorInitJob(this.scope, this.transitionState, this);
        }
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
