/*
 * Reads a GL texture's pixels into a new ARGB_8888 Bitmap of the same size. C makes a copy bound
 * to the given continuation and runs l. l attaches the texture to a freshly generated framebuffer
 * and reads every pixel into a direct buffer. It then restores binding 0, deletes the framebuffer
 * and copies the buffer into the bitmap. The GLES20 calls need a current GL context on the running
 * thread.
 */
package app.effect;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import app.render.FrameBufferPool;
import app.render.GlTexture;
import expr.GlErrorChecker;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TextureToBitmap extends ha.h_2 implements ma.n_2 {
    public final Object texture;

    public TextureToBitmap(Object obj, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.texture = obj;
    }

    public final Object C(Object obj, Object obj2) {
        return ((TextureToBitmap) h((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).l(kotlin.Unit.INSTANCE);
    }

    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation continuation) {
        return new TextureToBitmap(this.texture, continuation);
    }

    public final Object l(Object obj) {
        n6.b_2.L0(obj);
        GlErrorChecker errorChecker = FrameBufferPool.errorChecker;
        GlTexture glTexture = (GlTexture) this.texture;
        n6.b_2.B(glTexture, "texture");
        // Reads the texture back through a temporary framebuffer.
        int num = 1;
        int[] iArr = new int[num];
        GLES20.glGenFramebuffers(num, iArr, 0);
        int i = iArr[0];
        GLES20.glBindFramebuffer(36160, i);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, glTexture.id, 0);
        int i2 = glTexture.width;
        int i3 = glTexture.height;
        // The buffer holds four bytes per pixel: a 256x128 texture needs 256*128*4 = 131072 bytes.
        ByteBuffer allocateDirect = ByteBuffer.allocateDirect((i2 * i3 * 4));
        allocateDirect.order(ByteOrder.LITTLE_ENDIAN);
        // rewind leaves the position at 0, which is where copyPixelsFromBuffer begins reading.
        allocateDirect.rewind();
        GLES20.glReadPixels(0, 0, glTexture.width, glTexture.height, 6408, 5121, allocateDirect);
        // Binding 0 is restored before the temporary framebuffer is deleted, so later GL work does
        // not target it.
        GLES20.glBindFramebuffer(36160, 0);
        GLES20.glDeleteFramebuffers(num, new int[]{i}, 0);
        Bitmap createBitmap = Bitmap.createBitmap(i2, i3, Bitmap.Config.ARGB_8888);
        createBitmap.copyPixelsFromBuffer(allocateDirect);
        return createBitmap;
    }
}
