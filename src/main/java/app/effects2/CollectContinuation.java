/*
 * Continuation object that lets VisibilityDelayFlow.emit pause and later resume, keeping the
 * collector, position and next owner across the suspension.
 */
package app.effects2;

import kotlin.coroutines.Continuation;
import coroutines.ContinuationBase;
import kotlinx.coroutines.flow.f_2;

/**
 * Holds the suspended state of VisibilityDelayFlow.emit.
 */
public final class CollectContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public VisibilityDelayFlow nextOwner;
    public f_2 collector;
    public long position;
    public final VisibilityDelayFlow owner0;

    public CollectContinuation(VisibilityDelayFlow visibilityDelayFlow, Continuation continuation) {
        super(continuation);
        this.owner0 = visibilityDelayFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption; emit is then re-entered with this object so it
        // continues from the stored label.
        this.label |= Integer.MIN_VALUE;
        return this.owner0.emit(null, this);
    }
}
