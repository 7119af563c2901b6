/*
 * Holds evaluator, fallback, both states and total across a suspension of c1.c_2.f0.
 */
package app.dispatch;

import e1.i0_2;
import ha.c_2;
import app.ui2.u_2;

public final class DispatchContinuation extends c_2 {
    public ma.k_2 evaluator;
    public ma.k_2 fallback;
    public i0_2 secondState;
    public i0_2 state;
    public u_2 total;
    public Object result;
    public int resultFlags;

    public DispatchContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // The top bit marks a resume while the low bits stay intact, so 2 becomes 0x80000002. f0
        // then runs again with null and zero arguments and reads this object's fields.
        this.resultFlags |= Integer.MIN_VALUE;
        return c1.c_2.f0(null, null, 0L, null, this);
    }
}
