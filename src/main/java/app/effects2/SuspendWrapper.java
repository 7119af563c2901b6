/*
 * Continuation frame for the owner's suspending emit: l stores the resumption result, sets the
 * sign bit of label with Integer.MIN_VALUE, and re-enters owner.emit with itself and a null value.
 */
package app.effects2;

import app.cymevia.ui.SubscriptionFilterCollector;

public final class SuspendWrapper extends ha.c_2 {
    public Object result;
    public int label;
    public final SubscriptionFilterCollector owner;

    public SuspendWrapper(SubscriptionFilterCollector subscriptionFilterCollector, kotlin.coroutines.Continuation c) {
        super(c);
        this.owner = subscriptionFilterCollector;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
