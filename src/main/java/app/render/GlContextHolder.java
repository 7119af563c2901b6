package app.render;

import android.opengl.EGLContext;

public final class GlContextHolder {
    public FrameBufferWorker renderer;
    public EGLContext eglContext;
    public TextureManager textureManager;
    public final NameIdMap nameIds = new NameIdMap();

    /**
     * renderer must be set before this call; it is null-checked, and the block runs on its
     * dispatcher.
     */
    public final Object runOnGl(ma.n_2 block, kotlin.coroutines.Continuation continuation) {
        FrameBufferWorker frameBufferWorker = this.renderer;
        n6.b_2.y(frameBufferWorker);
        return c1.c_2.C0(continuation, frameBufferWorker.dispatcher, block);
    }
}
