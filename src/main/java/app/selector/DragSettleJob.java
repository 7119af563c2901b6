package app.selector;

import androidx.compose.ui.input.pointer.PointerInputScope;
import compose.runtime.internal.ReadableState;
import kotlin.coroutines.Continuation;

/**
 * DragSettleJob.kt's job as the pointer-input block that its Java caller builds: the pointer scope comes in as the
 * block's receiver.
 */
public final class DragSettleJob extends ha.h_2 implements ma.SuspendFunction2 {
    public final float key;
    public final ReadableState target;
    public PointerInputScope receiver;
    private int label;

    public DragSettleJob(float key, ReadableState target, Continuation completion) {
        super(2, completion);
        this.key = key;
        this.target = target;
    }

    @Override
    public Continuation h(Object value, Continuation completion) {
        DragSettleJob block = new DragSettleJob(this.key, this.target, completion);
        block.receiver = (PointerInputScope) value;
        return block;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((DragSettleJob) h(scope, (Continuation) completion)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object l(Object result) {
        if (this.label == 0) {
            this.label = 1;
            // Either the job's end, or COROUTINE_SUSPENDED: then the result comes back here.
            return DragSettleJobKt.DragSettleJob(this.receiver, this.key, this.target, this);
        }
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
