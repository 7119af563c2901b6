package app.delay;

import fa.d_2;
import ha.c_2;

public final class SuspendingContinuation extends c_2 {
    public PriorityChannels scope;
    public Object result;
    public int label;
    public final PriorityChannels scope2;
    public int index;

    public SuspendingContinuation(PriorityChannels priorityChannels, d_2 continuation) {
        super(continuation);
        this.scope2 = priorityChannels;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // The top bit of label marks a resumption, so sendWithPriority, re-entered with this
        // object, can tell it apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.scope2.sendWithPriority(0, null, this);
    }
}
