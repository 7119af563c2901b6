/*
 * Keeps what h0_2.d needs across suspensions: the converter, operation, state, event, the offsetX,
 * offsetY and distance floats, and the step int.
 */
package app.dispatch;

import e1.i0_2;
import e1.q_2;
import ha.c_2;
import app.ui2.u_2;
import app.dispatch.g1_2;
import app.dispatch.h0_2;

public final class FlingContinuation extends c_2 {
    public g1_2 converter;
    public ma.n_2 operation;
    public i0_2 state;
    public u_2 total;
    public Object result;
    public q_2 event;
    public float offsetX;
    public float offsetY;
    public float distance;
    public int resultFlags;
    public int step;

    public FlingContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // The top bit marks the resume while the low bits of resultFlags are kept. h0_2.d is
        // called again with zero and null arguments plus this object.
        this.resultFlags |= Integer.MIN_VALUE;
        return h0_2.d(null, 0L, 0, null, this);
    }
}
