/*
 * One class serves several three-argument suspending blocks, chosen by kind. B casts the arguments
 * as the chosen kind expects and runs a fresh instance's body at once. l, for every kind, passes
 * its input to n6.b_2.L0 and returns Unit, so the kinds differ only in the casts B makes. None of
 * the blocks suspends, since each path returns Unit directly.
 */
package app.dispatch;

import app.dispatch.k1_2;

public final class ScopeLaunchSuspend extends ha.h_2 implements ma.o_2 {
    /**
     * Values 0 to 3 pick explicit branches in B. Any other value takes B's default branch, which
     * always creates a kind-4 instance.
     */
    public final int kind;

    public ScopeLaunchSuspend(int i, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.kind = i;
    }

    @Override
    public final Object B(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
                // A second argument that is not a t0.c_2 throws ClassCastException here, before
                // any instance is built.
                long offset = ((t0.c_2) obj2).a;
                return startCoroutine((kotlin.coroutines.Continuation) obj3);
            }
            case 1: {
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
                ((Number) obj2).floatValue();
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
                // The new instance holds the caller's continuation and runs immediately, so this
                // object is never resumed itself.
                ScopeLaunchSuspend scopeLaunchSuspend = new ScopeLaunchSuspend(1, continuation);
                scopeLaunchSuspend.l(unit);
                return unit;
            }
            case 2: {
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
                long offset = ((t0.c_2) obj2).a;
                return startCoroutine((kotlin.coroutines.Continuation) obj3);
            }
            case 3: {
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
                // The second argument must be a b2.m_2 for this kind, or the cast throws.
                long velocity = ((b2.m_2) obj2).a;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
                ScopeLaunchSuspend scopeLaunchSuspend = new ScopeLaunchSuspend(3, continuation);
                scopeLaunchSuspend.l(unit);
                return unit;
            }
            default: {
                // This kind expects a k1_2 first argument where the other kinds expect kotlinx.coroutines.CoroutineScope. A
                // mismatched argument throws ClassCastException.
                k1_2 pressScope = (k1_2) obj;
                long offset = ((t0.c_2) obj2).a;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
                // Every kind outside 0 to 3 lands here, not only 4, and each one produces a kind-4
                // instance.
                ScopeLaunchSuspend scopeLaunchSuspend = new ScopeLaunchSuspend(4, continuation);
                scopeLaunchSuspend.l(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object l(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            // Every branch is identical: L0 receives the resume value and Unit is returned.
            case 0:
                n6.b_2.L0(obj);
                return unit;
            case 1:
                n6.b_2.L0(obj);
                return unit;
            case 2:
                n6.b_2.L0(obj);
                return unit;
            case 3:
                n6.b_2.L0(obj);
                return unit;
            default:
                n6.b_2.L0(obj);
                return unit;
        }
    }

    /**
     * Only kinds 0 and 2 reach this method from B. Kind 0 maps to a new kind-0 instance and kind
     * 2, or any other kind, maps to kind 2, so both keep their own kind.
     */
    public final kotlin.Unit startCoroutine(kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ScopeLaunchSuspend scopeLaunchSuspend = new ScopeLaunchSuspend(0, continuation);
                scopeLaunchSuspend.l(unit);
                return unit;
            }
            default: {
                ScopeLaunchSuspend scopeLaunchSuspend = new ScopeLaunchSuspend(2, continuation);
                scopeLaunchSuspend.l(unit);
                return unit;
            }
        }
    }
}
