/*
 * Continuation state for FilteredFlowCollector.emit. On resumption, l stores the result, sets the
 * sign bit of label and re-enters emit with itself as the continuation.
 */
package app.effects2;

public final class ResumeContinuation extends ha.c_2 {
    public Object result;
    public int label;
    public final FilteredFlowCollector this$0;

    public ResumeContinuation(FilteredFlowCollector filteredFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = filteredFlowCollector;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
