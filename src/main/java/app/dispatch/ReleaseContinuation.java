/*
 * Keeps the event and info for h0_2.c across suspensions. l records the result, sets the top bit
 * of resultFlags and re-enters h0_2.c with this object.
 */
package app.dispatch;

import e1.q_2;
import ha.c_2;
import app.ui2.v_2;
import app.dispatch.h0_2;

public final class ReleaseContinuation extends c_2 {
    public q_2 event;
    public v_2 info;
    public Object result;
    public int resultFlags;

    public ReleaseContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return h0_2.c(0L, null, this);
    }
}
