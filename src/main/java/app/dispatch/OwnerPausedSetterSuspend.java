/*
 * Runs as a two-argument suspending block that sets owner.y to true and then calls
 * owner.A.b(null). C creates a fresh instance for the same owner via h and runs it immediately
 * with Unit, returning Unit.
 */
package app.dispatch;

import app.dispatch.k1_2;

public final class OwnerPausedSetterSuspend extends ha.h_2 implements ma.n_2 {
    public final k1_2 owner;

    public OwnerPausedSetterSuspend(k1_2 owner, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        // A new instance is built for each call with the caller's continuation, so this instance
        // is not resumed twice.
        OwnerPausedSetterSuspend ownerPausedSetterSuspend = (OwnerPausedSetterSuspend) h((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ownerPausedSetterSuspend.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation continuation) {
        return new OwnerPausedSetterSuspend(this.owner, continuation);
    }

    @Override
    public final Object l(Object obj) {
        n6.b_2.L0(obj);
        k1_2 owner = this.owner;
        // y is set before A.b(null), so it is already true when that call runs.
        owner.y = true;
        owner.A.b(null);
        return kotlin.Unit.INSTANCE;
    }
}
