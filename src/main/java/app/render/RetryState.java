/*
 * Holds the saved state of a suspended allocateTexture call. l stores the resumed result, sets the
 * top bit of labelBits, and re-enters allocateTexture with null and zero arguments plus this
 * object as the continuation.
 */
package app.render;

import kotlin.coroutines.Continuation;
import ha.c_2;

public final class RetryState extends c_2
{
    public int  count, index;
    public TextureManager manager;
    public Object result, pending;
    public int labelBits;
    public final TextureManager  outer;
    public int[]                 ids;
    public long                  startTime;

    public RetryState(final TextureManager outer, final Continuation<? super RetryState> continuation) {
        super((Continuation)continuation);
        this.outer = outer;
    }

    @Override
    public final Object l(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.outer.allocateTexture(null, 0, 0, (Continuation)this);
    }
}
