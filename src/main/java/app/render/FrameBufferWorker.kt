/*
 * Sets up an offscreen OpenGL ES 2.0 context on a 64x64 pbuffer and stores its display, surface
 * and context. It also builds a FrameBufferPool that holds a look-at matrix and an identity
 * matrix. init must finish before rendering; if the EGL support check fails, it returns with
 * nothing set. runProgram runs a program coroutine under scope's context and hands back a
 * TileResult. It returns early with an error result if textureManager is unset. runAndFlush
 * launches work on the single-thread dispatcher and blocks the caller until that work has joined,
 * tracking how deeply these calls are nested in depth.
 */
package app.render

import android.content.Context
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.opengl.Matrix
import app.cache2.AppLogger
import app.crop.manipulator.LogEvent
import app.effect.ShaderBuilder
import app.gl.BillingDialogs
import expr.EvalContext
import expr.EvalTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import plot.geometry.EvalResult
import java.util.concurrent.Executors

/**
 * Manages an offscreen EGL context and the coroutine scopes used for rendering with it.
 */
class FrameBufferWorker {
    /**
     * Created along with the worker, before any EGL context exists.
     */
    @JvmField val queue = ShaderProgramCache()

    /**
     * Coroutine scope on which rendering work is scheduled.
     */
    val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Single-thread dispatcher used by [runAndFlush].
     */
    @JvmField val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * Coroutine scope backed by [dispatcher].
     */
    val ioScope = CoroutineScope(dispatcher)

    /**
     * These three stay null until init reaches them, and stay null for good if the EGL support
     * check fails.
     */
    @JvmField var glDisplay: EGLDisplay? = null
    @JvmField var glSurface: EGLSurface? = null
    @JvmField var glContext: EGLContext? = null
    /**
     * Assigned as the very last step of init, so a non-null value means init ran to its end.
     */
    @JvmField var renderState: FrameBufferPool? = null

    /**
     * Not set here; runProgram returns an error result while this is null.
     */
    @JvmField var textureManager: TextureManager? = null
    /**
     * Nesting count for runAndFlush: it goes up on entry and back down once the launched job has
     * been joined.
     */
    @JvmField var depth = 0

    /**
     * Built from Class.toString, so the tag reads "class app.render.FrameBufferWorker".
     */
    val TAG = FrameBufferWorker::class.java.toString()

    /**
     * Read-only view of glContext.
     */
    val eglContext: EGLContext? get() = glContext

    /**
     * Alias for init.
     */
    fun attach(context: Context) = init(context)

    /** Runs the block on [dispatcher], the thread that holds the EGL context. */
    fun post(block: () -> Unit) = runAndFlush(block)

    /** Destroys the EGL surface and context and drops the cached programs and textures. */
    fun release() {
        EglReleaser(this, 2).invoke()
    }

    /**
     * Creates the display, the pbuffer surface and the context in that order, then makes the
     * context current on the calling thread. The GL calls later in this method depend on that
     * context being current.
     */
    fun init(context: Context) {
        if (!BillingDialogs.isEglSupported(context)) return
        if (!BillingDialogs.isEglSupported(context)) throw Exception("Cannot initialize EGL14")
        val eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val major = IntArray(2)
        // eglInitialize writes the major version into index 0 and the minor version into index 1
        // of the same array.
        EGL14.eglInitialize(eglDisplay, major, 0, major, 1)
        // Asks for an RGB colour buffer at level 0 that can render ES 2 onto a pbuffer surface.
        val configAttribs = intArrayOf(
            EGL14.EGL_COLOR_BUFFER_TYPE,
            EGL14.EGL_RGB_BUFFER,
            EGL14.EGL_LEVEL,
            0,
            EGL14.EGL_RENDERABLE_TYPE,
            EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_SURFACE_TYPE,
            EGL14.EGL_PBUFFER_BIT,
            EGL14.EGL_NONE
        )
        val glConfigs = arrayOfNulls<EGLConfig>(1)
        val numConfigs = IntArray(1)
        // Asks for at most one config; numConfigs[0] reports how many matched, and 0 means none
        // did.
        EGL14.eglChooseConfig(eglDisplay, configAttribs, 0, glConfigs, 0, 1, numConfigs, 0)
        BillingDialogs.checkEglError("eglChooseConfig")
        if (numConfigs[0] == 0) throw Exception("TROUBLE! No config found.")
        val glConfig = glConfigs[0]
        // The pbuffer surface is 64 by 64 pixels.
        val surfaceAttribs = intArrayOf(
            EGL14.EGL_WIDTH,
            64,
            EGL14.EGL_HEIGHT,
            64,
            EGL14.EGL_NONE
        )
        val eglSurface =
            EGL14.eglCreatePbufferSurface(eglDisplay, glConfig, surfaceAttribs, 0)
        BillingDialogs.checkEglError("eglCreatePbufferSurface")
        val contextAttribs = intArrayOf(
            EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
            EGL14.EGL_NONE
        )
        // Client version 2 matches the ES2 renderable bit requested above; EGL_NO_CONTEXT means
        // the new context shares objects with no other context.
        val eglContext = EGL14.eglCreateContext(eglDisplay, glConfig, EGL14.EGL_NO_CONTEXT, contextAttribs, 0)
        BillingDialogs.checkEglError("eglCreateContext")
        // The same surface serves for both drawing and reading.
        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
        BillingDialogs.checkEglError("eglMakeCurrent")
        glContext = eglContext
        AppLogger.debugLazy(TAG, EglReleaser(this, 0))
        glSurface = eglSurface
        glDisplay = eglDisplay
        val factory = FrameBufferPool()
        // entries starts out holding one null element.
        factory.entries.add(null)
        // We are looking toward the distance.
        val lookZ = -5.0f
        // Set the up vector.
        val upX = 0.0f
        val upY = 1.0f
        // Places the eye at z=1, looking toward z=-5 along -Z with +Y up; the result is written
        // into projection, not into view.
        Matrix.setLookAtM(
            factory.projection, 0,
            0.0f, 0.0f, 1.0f,
            0.0f, 0.0f, lookZ,
            upX, upY, 0.0f
        )
        Matrix.setIdentityM(factory.view, 0);
        // GL limits are queried into a scratch array and not kept.
        val maxUnits = IntArray(1)
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxUnits, 0);
        GLES20.glGetIntegerv(GLES20.GL_MAX_VERTEX_UNIFORM_VECTORS, maxUnits, 0);
        GLES20.glGetIntegerv(33379, maxUnits, 0);
        renderState = factory
    }

    /**
     * Builds a result holding a null error and 8, then runs FrameBufferProgramCoroutine, which
     * receives that same result object, under scope's context. The result is returned after the
     * coroutine completes.
     */
    suspend fun runProgram(
        serial: EvalContext?,
        pass: EvalTask?,
        spec: ShaderBuilder?,
        evalResult: EvalResult?,
        tileId: Int,
        pass2: Int,
        context: String?
    ): TileResult {
        val result = TileResult(null, 8)
        val textureManager = textureManager
            ?: return TileResult(Exception("Cannot run runProgram3 because textureManager is null."), 0)
        withContext(
            scope.coroutineContext,
            FrameBufferProgramCoroutine(
                this,
                spec,
                evalResult,
                tileId,
                false,
                serial,
                pass2,
                result,
                context,
                pass,
                textureManager
            )
        )
        return result
    }

    /**
     * Runs the work on [dispatcher] and blocks until it has completed.
     */
    fun runAndFlush(then: () -> Unit) {
        depth += 1
        val bitmapInfo = na.v_2()
        // Checked once the launched job has completed.
        val blocking = na.q_2()
        AppLogger.debugLazy(TAG, EglReleaser(this, 1))
        // Launched in scope but on dispatcher, so the block runs on the single worker thread while
        // the caller waits.
        val program: Job = scope.launch(
            dispatcher,
            block = LogCoroutine(this, bitmapInfo, ma.a_2 { then() }, blocking, null) as suspend CoroutineScope.() -> Unit
        )
        // runBlocking holds the calling thread until the join returns.
        runBlocking { FrameFlushJob(program) }
        // Read only after the join; if it is still false, the run is logged as incomplete.
        if (!blocking.x) {
            AppLogger.errorLazy(TAG, LogEvent.BLOCKING_INCOMPLETE)
        }
        depth -= 1
    }

}
