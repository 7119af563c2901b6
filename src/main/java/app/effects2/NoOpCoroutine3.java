package app.effects2;

import ma.SuspendFunction2;
import n6.b_2;

/** Coroutine body that does nothing. */
public final class NoOpCoroutine3 extends ha.h_2 implements SuspendFunction2 {
    public NoOpCoroutine3(fa.d_2 continuation) {
        super(2, continuation);
    }

    @Override // ma.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        fa.d_2 continuation = (fa.d_2) obj2;
        NoOpCoroutine3 noOpCoroutine3 = new NoOpCoroutine3(continuation);
        ca.n_2 unit = ca.n_2.a;
        noOpCoroutine3.l(unit);
        return unit;
    }

    @Override
    public final fa.d_2 h(Object obj, fa.d_2 continuation) {
        return new NoOpCoroutine3(continuation);
    }

    @Override
    public final Object l(Object obj) {
        // The incoming result goes to b_2.L0 before unit is returned.
        b_2.L0(obj);
        return ca.n_2.a;
    }
}
