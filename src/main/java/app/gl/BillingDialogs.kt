package app.gl

import android.app.ActivityManager
import android.content.Context
import android.opengl.EGL14
import android.opengl.GLES20
import app.cache2.AppLogger
import app.render.ShaderException

/**
 * GL helpers of the renderer: whether the device has OpenGL ES 2, EGL error checks, shader
 * compilation, and counters of the textures made and deleted.
 */
object BillingDialogs {
    @JvmField var textureIdCounter = 0
    @JvmField var deletedTextureCount = 0

    /** True when the device reports OpenGL ES 2.0 or later. */
    @JvmStatic
    fun isEglSupported(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        return am.deviceConfigurationInfo.reqGlEsVersion >= 0x20000
    }

    /** Throws when the last EGL call failed. */
    @JvmStatic
    fun checkEglError(operation: String) {
        val error = EGL14.eglGetError()
        if (error != EGL14.EGL_SUCCESS) {
            throw RuntimeException(operation + ": EGL error: 0x" + Integer.toHexString(error))
        }
    }

    /** Compiles a shader of the given type (GL_VERTEX_SHADER or GL_FRAGMENT_SHADER) and returns its handle. */
    @JvmStatic
    fun loadShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val status = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
        if (status[0] == 0) {
            val log = GLES20.glGetShaderInfoLog(shader)
            GLES20.glDeleteShader(shader)
            throw ShaderException("Could not compile shader $type: $log\n$source")
        }
        return shader
    }

    @JvmStatic
    fun logDebug(message: String) {
        AppLogger.debug("OpenGL", message)
    }
}
