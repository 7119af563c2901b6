/*
 * Wraps one of three actions on a FrameBufferWorker as a no-argument callable, chosen by kind.
 * Kinds 0 and 1 return a log string about the worker's GL context or its pending depth. Any other
 * kind tears down the worker's EGL surface and context and then empties the framebuffer pool, the
 * shader cache and the texture manager that the worker holds. All teardown state is read from the
 * worker at the moment invoke runs.
 */
package app.render;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import kotlin.Unit;
import ma.Function0;
import app.ui2.Lambda;

public final class EglReleaser extends Lambda implements Function0
{
    public final int kind;
    public final          FrameBufferWorker context;

    public EglReleaser(final FrameBufferWorker context, final int kind) {
        super(0);
        this.kind = kind;
        this.context = context;
    }

    public final String describe() {
        switch (this.kind) {
            case 0:
                return "*-+ init - ctx = " + this.context.glContext;

            default:
                // Every kind other than 0, including 1, gets this scheduling message with the
                // worker's hash code and depth.
                return "%%% (" + this.context.hashCode() + ") scheduleBlocking before launch. incompletes: " + this.context.depth;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.describe();
            case 1:
                return this.describe();
            default:
                {
                    // Destroys the EGL surface and context and drops the cached GL objects.
                    final EGLSurface surface = this.context.glSurface;
                    // Teardown runs only when surface, context and display are all non-null.
                    // Otherwise nothing is released and the cached pools are left as they are.
                    if (surface != null) {
                        final EGLContext eglContext = this.context.glContext;
                        if (eglContext != null) {
                            final EGLDisplay display = this.context.glDisplay;
                            if (display != null) {
                                n6.b_2.y(display);
                                // The calling thread's EGL state is released before the surface
                                // and context are destroyed.
                                EGL14.eglReleaseThread();
                                EGL14.eglDestroySurface(display, surface);
                                EGL14.eglDestroyContext(display, eglContext);
                                // The cached lists below are only cleared, with no GL delete
                                // calls, after the context that owned those GL names has been
                                // destroyed.
                                final FrameBufferPool renderState = this.context.renderState;
                                if (renderState != null) {
                                    renderState.entries.clear();
                                }
                                // Unlike renderState and textureManager, queue is used without a
                                // null check, so it must be set whenever teardown reaches this
                                // point.
                                final ShaderProgramCache queue = this.context.queue;
                                queue.shaders.clear();
                                queue.programs.clear();
                                final TextureManager textureManager = this.context.textureManager;
                                if (textureManager != null) {
                                    textureManager.release();
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
