/*
 * A coroutine block whose body does nothing but return Unit. C builds a new instance bound to the
 * completion and runs it once with Unit. h makes a copy tied to the given continuation, and the
 * value argument is ignored.
 */
package app.effects2;

public final class UnitCoroutine extends ha.h_2 implements ma.n_2 {
    public UnitCoroutine(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object C(Object scope, Object completion) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
        UnitCoroutine coroutine = new UnitCoroutine(continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object value, kotlin.coroutines.Continuation continuation) {
        return new UnitCoroutine(continuation);
    }

    @Override
    public final Object l(Object result) {
        // The body's only step before completing is n6.b_2.L0 on the incoming result.
        n6.b_2.L0(result);
        return kotlin.Unit.INSTANCE;
    }
}
