/*
 * Holds the state of a suspended sendWithPriority call; on resume it records the result and calls
 * sendWithPriority again with itself.
 */
package app.delay;


import ha.c_2;

public final class SuspendingContinuation extends c_2 {
    public PriorityChannels scope;
    public Object result;
    public int label;
    public final PriorityChannels scope2;
    public int index;

    public SuspendingContinuation(PriorityChannels priorityChannels, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.scope2 = priorityChannels;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, e.g. label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.scope2.sendWithPriority(0, null, this);
    }
}
