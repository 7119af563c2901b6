/*
 * Continuation frame for a suspending emit on SubscriptionFilterCollector. It keeps the resume
 * result and the label between suspensions, and on resume it re-enters emit with itself, so emit
 * can continue from the saved state.
 */
package app.preferences2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.cymevia.ui.SubscriptionFilterCollector;

public final class DataStoreCollectContinuationA extends ContinuationImpl {
    public final SubscriptionFilterCollector flow;
    public Object result;
    public int label;

    public DataStoreCollectContinuationA(SubscriptionFilterCollector dataCollector, Continuation completion) {
        super(completion);
        this.flow = dataCollector;
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        // Stored before re-entering emit so that the resumed call can read the value the
        // suspension produced.
        this.result = resumeResult;
        // the sign bit tells emit that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The value argument is null on re-entry, and this frame carries everything emit needs.
        return this.flow.emit(null, this);
    }
}
