/*
 * Continuation frame that stores the resume result and label for a suspended emit on
 * SubscriptionFilterCollector and re-enters emit with itself on resume.
 */
package app.preferences2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.cymevia.ui.SubscriptionFilterCollector;

public final class DataStoreCollectContinuationC extends ContinuationImpl {
    public final SubscriptionFilterCollector flow;
    public Object result;
    public int label;

    public DataStoreCollectContinuationC(SubscriptionFilterCollector dataCollector, Continuation completion) {
        super(completion);
        this.flow = dataCollector;
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        this.result = resumeResult;
        // Integer.MIN_VALUE sets only the sign bit, so the lower label bits that record the step
        // are kept.
        this.label |= Integer.MIN_VALUE;
        // Whatever emit returns, including a suspension marker, is passed straight back to the
        // caller.
        return this.flow.emit(null, this);
    }
}
