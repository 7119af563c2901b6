package coroutineimpl;

import kotlin.coroutines.Continuation;

/** Stands in for kotlin.coroutines.jvm.internal.SuspendLambda under a made-up name, and is one. */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
