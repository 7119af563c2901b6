/*
 * A two-argument suspend step bound to one PriorityChannels and one slot index. C makes a fresh
 * copy through h that holds the incoming value, then runs l on it. l decrements that slot's usage
 * count, logs the channels and returns the value unchanged.
 */
package app.delay;

import app.cache2.AppLogger;
import app.crop.manipulator.MessageTask;

import ha.h_2;
import ma.n_2;

public final class ChannelDecrementContinuation extends h_2 implements n_2 {
    public Object value;
    public final int index;
    public final PriorityChannels scope;

    public ChannelDecrementContinuation(PriorityChannels priorityChannels, int i, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.scope = priorityChannels;
        this.index = i;
    }

    @Override
    public final Object C(Object obj, Object continuation) {
        return ((ChannelDecrementContinuation) h(obj, (kotlin.coroutines.Continuation) continuation)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation continuation) {
        // A new instance per call, so a value set on one copy never reaches another invocation.
        ChannelDecrementContinuation delaysManipulator2 = new ChannelDecrementContinuation(this.scope, this.index, continuation);
        delaysManipulator2.value = obj;
        return delaysManipulator2;
    }

    @Override
    public final Object l(Object $result) {
        n6.b_2.L0($result);
        Object value1 = this.value;
        PriorityChannels scope = this.scope;
        int index = this.index;
        // Each run lowers the count once; index must lie inside usageCounts or this throws
        // ArrayIndexOutOfBoundsException.
        scope.usageCounts[index]--;
        AppLogger.INSTANCE.d("ChannelWithPriority", new MessageTask(19, scope));
        return value1;
    }
}
