/*
 * Holds the suspended state of SuspendCache.getCached. On resume, l stores the incoming result,
 * sets the sign bit of state, and calls getCached again with itself as the continuation.
 */
package app.cache2;

public final class ResumableContinuation extends ha.c_2 {
    public SuspendCache delegate;
    public Object input;
    public final SuspendCache owner;
    public Object result;
    public int state;

    public ResumableContinuation(SuspendCache suspendCache, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = suspendCache;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.getCached((expr.ExprNode) null, this);
    }
}
