/*
 * Continuation frame for a suspended emit on SubscriptionFilterCollector. It keeps the resume
 * result and label, and it calls emit again with itself when resumed.
 */
package app.preferences2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.cymevia.ui.SubscriptionFilterCollector;

public final class DataStoreCollectContinuationD extends ContinuationImpl {
    public final SubscriptionFilterCollector flow;
    public Object result;
    public int label;

    public DataStoreCollectContinuationD(SubscriptionFilterCollector dataCollector, Continuation completion) {
        super(completion);
        this.flow = dataCollector;
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        this.result = resumeResult;
        // ORing in the sign bit keeps the step bits while marking the frame as resumed.
        this.label |= Integer.MIN_VALUE;
        // The value argument is null, so emit reads its progress from this frame.
        return this.flow.emit(null, this);
    }
}
