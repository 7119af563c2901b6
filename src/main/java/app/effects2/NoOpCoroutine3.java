/*
 * invoke ignores its first argument, builds a new instance bound to the given continuation, runs
 * its l step with Unit and returns Unit directly. h gives the same kind of instance for a
 * continuation. l passes its argument to b_2.L0 and then returns Unit.
 */
package app.effects2;

import ma.SuspendFunction2;
import n6.b_2;

/** Coroutine body that does nothing. */
public final class NoOpCoroutine3 extends ha.h_2 implements SuspendFunction2 {
    public NoOpCoroutine3(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override // ma.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        NoOpCoroutine3 noOpCoroutine3 = new NoOpCoroutine3(continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        noOpCoroutine3.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NoOpCoroutine3(continuation);
    }

    @Override
    public final Object l(Object obj) {
        b_2.L0(obj);
        return kotlin.Unit.INSTANCE;
    }
}
