/*
 * Reads a texture's pixels back as a coroutine body. It creates a temporary framebuffer, attaches
 * the texture as its colour attachment, copies the pixels into a direct buffer with glReadPixels,
 * then deletes the framebuffer. It must run where a GL context is current.
 */
package app.render;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import ha.SuspendLambda;
import ma.Function2;

public final class PixelReader extends SuspendLambda implements Function2
{
    public final GlTexture texture;

    public PixelReader(GlTexture glTexture, Continuation<? super PixelReader> continuation) {
        super(2, (Continuation) continuation);
        this.texture = glTexture;
    }

    public Object invoke(final Object o, final Object o2) {
        // Builds a fresh instance through create for the given continuation and runs its body
        // right away.
        return ((PixelReader)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation create(final Object o, final Continuation<?> continuation) {
        return new app.render.PixelReader(this.texture, (Continuation)continuation);
    }

    public final Object invokeSuspend(final Object o) {
        n6.b_2.L0(o);
        final int[] array = new int[1];
        GLES20.glGenFramebuffers(1, array, 0);
        final int i = array[0];
        GLES20.glBindFramebuffer(36160, i);
        final GlTexture texture = this.texture;
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, texture.id, 0);
        // Allocates four bytes per pixel for RGBA unsigned-byte reads, e.g. a 256 x 128 texture
        // needs 131,072 bytes. The int product overflows for very large textures.
        final ByteBuffer order = ByteBuffer.allocateDirect(texture.width * texture.height * 4);
        order.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) order).rewind();
        GLES20.glReadPixels(0, 0, texture.width, texture.height, 6408, 5121, order);
        // The default framebuffer is bound again before the temporary one is deleted. The returned
        // buffer holds rows starting at GL's origin (0,0), the bottom row.
        GLES20.glBindFramebuffer(36160, 0);
        GLES20.glDeleteFramebuffers(1, new int[] { i }, 0);
        return order;
    }
}
