/*
 * Continuation for a suspended ModelEventCollector.emit: on resume it stores the result and calls
 * emit again with itself.
 */
package app.effects2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendRunner extends ContinuationImpl {
    public ModelEventCollector state;
    public Object result;
    public int flags;
    public final ModelEventCollector owner;

    public SuspendRunner(ModelEventCollector modelEventCollector, Continuation continuation) {
        super(continuation);
        this.owner = modelEventCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so that emit can tell a resumed runner from a fresh call.
        this.flags |= Integer.MIN_VALUE;
        int map = 6 >> 0;
        return this.owner.emit(null, this);
    }
}
