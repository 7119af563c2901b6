package app.effects2;

public final class UnitCoroutine extends ha.h_2 implements ma.n_2 {
    public UnitCoroutine(fa.d_2 continuation) {
        super(2, continuation);
    }

    @Override
    public final Object C(Object scope, Object completion) {
        dd.y_2 coroutineScope = (dd.y_2) scope;
        fa.d_2 continuation = (fa.d_2) completion;
        // Every call builds a fresh instance, so no state carries over between runs. The scope
        // argument is cast but not otherwise used.
        UnitCoroutine coroutine = new UnitCoroutine(continuation);
        ca.n_2 unit = ca.n_2.a;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final fa.d_2 h(Object value, fa.d_2 continuation) {
        return new UnitCoroutine(continuation);
    }

    @Override
    public final Object l(Object result) {
        n6.b_2.L0(result);
        return ca.n_2.a;
    }
}
