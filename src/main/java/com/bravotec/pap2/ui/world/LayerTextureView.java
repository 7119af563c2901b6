/*
 * A TextureView that listens to its own surface texture and runs a ProducerThread that renders the
 * given layer onto it, passing along the EGL context held in glEnv when there is one. A producer
 * starts when the surface becomes available. invalidate() starts another when none exists or the
 * current one is not ready; otherwise it only clears the thread's upToDate flag, as size changes
 * also do. When the surface is destroyed, the layer is released and both the thread reference and
 * the surface are dropped. getFPS() reads the producer's counter.
 */
package com.bravotec.pap2.ui.world;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.view.TextureView;

import java.util.concurrent.atomic.AtomicBoolean;

import callbacks.UpdateFpsCallback;
import app.cache2.AppLogger;
import app.cache2.Dimension;
import app.crop.manipulator.MessageTask;
import perf.FpsCounter;
import app.render.GlContextHolder;

public final class LayerTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    public ProducerThread producerThread;
    public SurfaceTexture surfaceTexture;
    public final GlContextHolder glEnv;
    public final Layer layer;
    public final ma.k_2 updateFps;
    public Dimension surfaceDimensions;

    /**
     * Does nothing until a surface texture has arrived; each call that finds one creates, starts
     * and stores a new thread.
     */
    public final void startProducer() {
        SurfaceTexture texture = this.surfaceTexture;
        if (texture != null) {
            EGLContext ctx = this.glEnv.eglContext;
            // Falls back to EGL_NO_CONTEXT when glEnv holds no context.
            if (ctx == null) {
                ctx = EGL14.EGL_NO_CONTEXT;
            }

            AppLogger.INSTANCE.debugLazy("GLLayerSurfaceBinder", new MessageTask(11, ctx));
            ProducerThread thread = new ProducerThread(texture, this.layer, ctx, this.updateFps);
            // The new thread takes the view's current size; later size changes are written
            // straight into these fields.
            thread.surfaceWidth = this.getWidth();
            thread.surfaceHeight = this.getHeight();
            thread.start();
            this.producerThread = thread;
        }

    }

    /**
     * Returns 0.0 when there is no producer or its counter is not set yet.
     */
    public final double getFPS() {
        ProducerThread thread = this.producerThread;
        if (thread != null) {
            FpsCounter counter = thread.fpsCounter;
            if (counter != null) {
                return counter.fps;
            }
        }

        return 0.0;
    }

    public final GlContextHolder getGlEnv() {
        return this.glEnv;
    }

    public final Layer getLayer() {
        return this.layer;
    }

    public final ProducerThread getProducerThread() {
        return this.producerThread;
    }

    public final void setProducerThread(ProducerThread producerThread) {
        this.producerThread = producerThread;
    }

    public final ma.k_2 getUpdateFPS() {
        return this.updateFps;
    }

    public final Dimension getSurfaceDimensions() {
        return this.surfaceDimensions;
    }

    public final void setSurfaceDimensions(Dimension surfaceDimensions) {
        this.surfaceDimensions = surfaceDimensions;
    }

    @Override
    public void invalidate() {
        super.invalidate();
        boolean handled = false;
        ProducerThread thread = this.producerThread;
        // A thread that is not ready yet is replaced by a fresh producer, while a ready one is
        // only marked stale; with no thread at all, the handled flag stays false and a producer is
        // started below.
        if (thread != null) {
            if (!thread.ready.get()) {
                this.startProducer();
            } else {
                thread.upToDate.set(false);
            }

            handled = true;
        }

        if (handled == false) {
            this.startProducer();
        }

    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Writes the size into any existing thread before startProducer replaces it with one that
        // reads getWidth() and getHeight().
        ProducerThread thread = this.producerThread;
        if (thread != null) {
            thread.surfaceWidth = width;
            thread.surfaceHeight = height;
        }

        this.surfaceDimensions = new Dimension(width, height);
        this.surfaceTexture = surface;
        this.startProducer();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        ProducerThread thread = this.producerThread;
        if (thread != null) {
            thread.surfaceWidth = width;
            thread.surfaceHeight = height;
        }

        // Clearing upToDate marks the current frame as stale for the producer.
        if (thread != null) {
            AtomicBoolean upToDate = thread.upToDate;
            if (upToDate != null) {
                upToDate.set(false);
            }

        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Runs on the UI thread, which is why FullSurfaceLayer.initialize() deletes the earlier
        // program instead of release(). Returning true lets the system release the SurfaceTexture
        // itself.
        this.layer.release();
        this.producerThread = null;
        this.surfaceTexture = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public LayerTextureView(Context context, GlContextHolder glEnv, CompositeLayer layer, UpdateFpsCallback updateFPS) {
        super(context);
        this.glEnv = glEnv;
        this.layer = layer;
        this.updateFps = updateFPS;
        this.surfaceDimensions = new Dimension(0, 0);
        // Non-opaque, so areas drawn transparent let what lies behind the view show through.
        this.setOpaque(false);
        this.setSurfaceTextureListener(this);
    }
}
