/*
 * Continuation frame for a suspended emit on Effect. Alongside the result and label, it keeps the
 * collectors and the value in flight, so that emit can continue after a suspension. On resume it
 * calls emit again with itself.
 */
package app.preferences2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final Effect owner;
    public Effect collector;
    public FlowCollector outerCollector;
    public Object result;
    public int label;
    public Object value;

    public FlowCollectContinuation(Effect interceptedFlow, Continuation completion) {
        super(completion);
        this.owner = interceptedFlow;
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        this.result = resumeResult;
        // Setting the sign bit tells emit that the frame is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Null is passed as the value, and the value pending from before the suspension is held in
        // this frame.
        return this.owner.emit(null, this);
    }
}
