/*
 * Continuation frame for a suspending emit on a SubscriptionFilterCollector. When resumed, it
 * stores the delivered result, sets the top bit of label and calls emit again with a null value
 * and this frame.
 */
package app.effects2;

import continuations.ContinuationBase;
import kotlin.coroutines.Continuation;
import app.cymevia.ui.SubscriptionFilterCollector;

public final class ResumableCall extends ContinuationBase {
    public Object result;
    /**
     * label holds the state number, with its sign bit serving as the resumed marker.
     */
    public int label;
    public final SubscriptionFilterCollector collector;

    public ResumableCall(SubscriptionFilterCollector subscriptionFilterCollector, Continuation continuation) {
        super(continuation);
        this.collector = subscriptionFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
