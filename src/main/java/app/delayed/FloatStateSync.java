/*
 * Coroutine step that writes an integer target into a k0_2 holder when the holder's current value,
 * converted by na.e_2.l1, does not already equal it. C builds a fresh instance through h with the
 * same target and holder and runs its l with Unit; l first passes the incoming result to
 * n6.b_2.L0.
 */
package app.delayed;

import kotlinx.coroutines.CoroutineScope;

import m.k0_2;

public final class FloatStateSync extends ha.h_2 implements ma.n_2 {
    public final int target;
    public final k0_2 animatable;

    public FloatStateSync(int target, k0_2 animatable, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.animatable = animatable;
    }

    @Override
    public final Object C(Object scope, Object continuation) {
        FloatStateSync sync = (FloatStateSync) h((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        sync.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object value, kotlin.coroutines.Continuation continuation) {
        return new FloatStateSync(this.target, this.animatable, continuation);
    }

    @Override
    public final Object l(Object result) {
        n6.b_2.L0(result);
        k0_2 state = this.animatable;
        // Sets the target only when the rounded current value differs from it.
        int current = na.e_2.l1(((Number) state.a()).floatValue());
        int target = this.target;
        if (target != current) {
            // The int is boxed as a Float before being written to state.b; for example target 3
            // becomes 3.0f.
            Float value = new Float(target);
            state.b.setValue(value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
