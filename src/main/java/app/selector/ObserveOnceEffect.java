package app.selector;

import androidx.compose.ui.input.pointer.PointerInputScope;
import compose.runtime.internal.Flag;
import kotlin.coroutines.Continuation;

/**
 * ObserveOnceEffect.kt's effect as the pointer-input block that its Java caller builds: the pointer scope comes in as
 * the block's receiver.
 */
public final class ObserveOnceEffect extends ha.h_2 implements ma.SuspendFunction2 {
    public final Flag canvasState;
    public PointerInputScope receiver;
    private int label;

    public ObserveOnceEffect(Flag canvasState, Continuation completion) {
        super(2, completion);
        this.canvasState = canvasState;
    }

    @Override
    public Continuation h(Object value, Continuation completion) {
        ObserveOnceEffect block = new ObserveOnceEffect(this.canvasState, completion);
        block.receiver = (PointerInputScope) value;
        return block;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ObserveOnceEffect) h(scope, (Continuation) completion)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object l(Object result) {
        if (this.label == 0) {
            this.label = 1;
            // Either the job's end, or COROUTINE_SUSPENDED: then the result comes back here.
            return ObserveOnceEffectKt.ObserveOnceEffect(this.receiver, this.canvasState, this);
        }
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
