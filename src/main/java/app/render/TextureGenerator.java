/*
 * A coroutine body that generates one GL texture name into ids[0] and increments the shared
 * texture counter. It returns the counter's new value, boxed as an Integer.
 */
package app.render;

import android.opengl.GLES20;

import app.gl.BillingDialogs;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import ha.SuspendLambda;
import ma.Function2;

public final class TextureGenerator extends SuspendLambda implements Function2
{
    public final int[] ids;

    public TextureGenerator(int[] ids, Continuation<? super TextureGenerator> continuation) {
        super(2, (Continuation) continuation);
        this.ids = ids;
    }

    public Object invoke(final Object o, final Object o2) {
        return ((TextureGenerator)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation create(final Object o, final Continuation<?> continuation) {
        return new app.render.TextureGenerator(this.ids, (Continuation)continuation);
    }

    public final Object invokeSuspend(final Object o) {
        n6.b_2.L0(o);
        // Writes into the caller's array, so the caller reads the new name from ids[0] after the
        // body has run. A GL context must be current on the running thread.
        GLES20.glGenTextures(1, this.ids, 0);
        return BillingDialogs.textureIdCounter += 1;
    }
}
