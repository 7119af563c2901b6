package suspending;

import kotlin.coroutines.Continuation;

/** Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl under a made-up name, and is one: runStep is invokeSuspend. */
public abstract class ContinuationStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationStep(Continuation completion) {
        super(completion);
    }

    public abstract Object runStep(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return runStep(result);
    }
}
