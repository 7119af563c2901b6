/*
 * Keeps state for c2_2.a across a suspension. l stores the result, sets the top bit of resultFlags
 * and calls c2_2.a again with this object.
 */
package app.dispatch;

import e1.i0_2;
import ha.c_2;
import app.dispatch.c2_2;

public final class ResumeContinuation extends c_2 {
    public i0_2 state;
    public Object result;
    public int resultFlags;

    public ResumeContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return c2_2.a(null, this);
    }
}
