package continuations;

import kotlin.coroutines.Continuation;

/** Stands in for kotlin.coroutines.jvm.internal.SuspendLambda under a made-up name, and is one: resume is invokeSuspend (a subclass writes either one). */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public Object resume(Object result) {
        return invokeSuspend(result);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return resume(result);
    }
}
