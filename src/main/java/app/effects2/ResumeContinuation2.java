/*
 * Continuation that lets FilteredFlowCollector.emit suspend and resume, keeping the resumed result
 * and the state label.
 */
package app.effects2;

import kotlin.coroutines.Continuation;
import coroutines.ContinuationBase;

public final class ResumeContinuation2 extends ContinuationBase {
    public Object result;
    public int label;
    public final FilteredFlowCollector owner;

    public ResumeContinuation2(FilteredFlowCollector filteredFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = filteredFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption before emit is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
