/*
 * Resumption frame for a suspended LicenseFlowCollector.emit call. It stores the resumed result
 * and re-enters emit with itself as the continuation.
 */
package app.preferences2;

import kotlin.coroutines.Continuation;
import coroutineimpl.ContinuationImpl;

public final class PrefCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LicenseFlowCollector collector;

    public PrefCollectContinuation(LicenseFlowCollector licenseFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = licenseFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before emit runs again with this same frame.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
