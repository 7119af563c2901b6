/*
 * Runs a three-argument suspending block. B builds a fresh instance for each call, carrying the
 * long from the second argument. l then gives an x1_2 block, holding that long and the state, to
 * c1.c_2.a0 on the object that d() returns from the nested-scroll state's current value.
 */
package app.dispatch;

import app.dispatch.x1_2;

public final class LaunchSuspend extends ha.h_2 implements ma.o_2 {
    public long startTime;
    public final e0.b1_2 nestedScrollState;
    public final e0.r2_2 state;

    public LaunchSuspend(e0.b1_2 nestedScrollState, e0.r2_2 state, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.nestedScrollState = nestedScrollState;
        this.state = state;
    }

    @Override
    public final Object B(Object obj, Object obj2, Object obj3) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        long velocity = ((b2.m_2) obj2).a;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        LaunchSuspend launchSuspend = new LaunchSuspend(this.nestedScrollState, this.state, continuation);
        // The long must be copied before l runs, because l reads it only from this field.
        launchSuspend.startTime = velocity;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        launchSuspend.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        n6.b_2.L0(obj);
        long startTime = this.startTime;
        // nestedScrollState is read only when l runs, so the value current at that moment is used,
        // not one captured at construction.
        c1.c_2.a0(((d1.d_2) this.nestedScrollState.getValue()).d(), null, 0, new x1_2(this.state, startTime, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
