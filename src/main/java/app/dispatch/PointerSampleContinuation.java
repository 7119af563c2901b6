/*
 * Keeps state and total for h0_2.a across suspensions. l stores the result, sets the top bit of
 * resultFlags and re-enters h0_2.a with this object.
 */
package app.dispatch;

import e1.i0_2;
import ha.c_2;
import app.ui2.u_2;
import app.dispatch.h0_2;

public final class PointerSampleContinuation extends c_2 {
    public i0_2 state;
    public u_2 total;
    public Object result;
    public int resultFlags;

    public PointerSampleContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return h0_2.a(0L, null, this);
    }
}
