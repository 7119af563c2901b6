package ha;

import kotlin.coroutines.Continuation;

/**
 * Stands in for kotlin.coroutines.jvm.internal.SuspendLambda under its shrunk name, and is one:
 * l is invokeSuspend, h is create(value, completion) and a is create(completion).
 */
public abstract class h_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public h_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Object l(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return l(result);
    }

    public Continuation h(Object value, Continuation completion) {
        return super.create(value, completion);
    }

    public Continuation a(Continuation completion) {
        return super.create(completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return h(value, completion);
    }

    @Override
    public final Continuation create(Continuation completion) {
        return a(completion);
    }
}
