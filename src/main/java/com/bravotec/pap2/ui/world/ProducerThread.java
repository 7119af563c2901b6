package com.bravotec.pap2.ui.world;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import java.util.concurrent.atomic.AtomicBoolean;

import app.cache2.AppLogger;
import perf.FpsCounter;

/**
 * Draws a Layer onto a view's SurfaceTexture on its own thread, in an EGL context that shares its
 * objects (the textures) with the editor's context. A frame is drawn whenever upToDate is false;
 * the thread ends when the surface is released or can no longer be drawn on.
 */
public final class ProducerThread extends Thread {
    public final SurfaceTexture surfaceTexture;
    public final Layer layer;
    public final EGLContext sharedContext;
    public final ma.k_2 updateFps;
    public volatile int surfaceWidth;
    public volatile int surfaceHeight;
    /** True from creation until the thread stops drawing; the view starts a new producer once it is false. */
    public final AtomicBoolean ready = new AtomicBoolean(true);
    public final AtomicBoolean upToDate = new AtomicBoolean(false);
    public FpsCounter fpsCounter;
    /** Set once the surface is current and the layer initialised. */
    public volatile boolean initialized;
    /** Set, with errorMessage, when the surface could not be set up. */
    public volatile boolean failed;
    public volatile String errorMessage;

    public ProducerThread(SurfaceTexture surfaceTexture, Layer layer, EGLContext sharedContext, ma.k_2 updateFps) {
        super("GLProducerThread");
        this.surfaceTexture = surfaceTexture;
        this.layer = layer;
        this.sharedContext = sharedContext;
        this.updateFps = updateFps;
    }

    @Override
    public void run() {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        if (display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
            fail("no EGL display");
            return;
        }
        int[] configAttributes = {
            EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        EGLContext context = EGL14.EGL_NO_CONTEXT;
        EGLSurface surface = EGL14.EGL_NO_SURFACE;
        try {
            if (!EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
                fail("no EGL config");
                return;
            }
            context = EGL14.eglCreateContext(display, configs[0], sharedContext,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            surface = EGL14.eglCreateWindowSurface(display, configs[0], surfaceTexture, new int[]{EGL14.EGL_NONE}, 0);
            if (context == EGL14.EGL_NO_CONTEXT || surface == EGL14.EGL_NO_SURFACE
                    || !EGL14.eglMakeCurrent(display, surface, surface, context)) {
                fail("could not make the surface current: " + EGL14.eglGetError());
                return;
            }
            layer.attachProducer(this);
            layer.initialize();
            fpsCounter = new FpsCounter();
            initialized = true;
            while (!isInterrupted() && !surfaceTexture.isReleased()) {
                if (upToDate.getAndSet(true)) {
                    Thread.sleep(8);
                    continue;
                }
                GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
                layer.draw();
                if (!EGL14.eglSwapBuffers(display, surface)) {
                    break;
                }
                if (fpsCounter.frameDrawn() && updateFps != null) {
                    updateFps.invoke(fpsCounter.fps);
                }
            }
        } catch (InterruptedException e) {
            // the view stopped this producer
        } finally {
            ready.set(false);
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (surface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(display, surface);
            }
            if (context != EGL14.EGL_NO_CONTEXT) {
                EGL14.eglDestroyContext(display, context);
            }
        }
    }

    private void fail(String message) {
        errorMessage = message;
        failed = true;
        ready.set(false);
        AppLogger.INSTANCE.error("GLProducerThread", message);
    }
}
