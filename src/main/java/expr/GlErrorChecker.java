package expr;

import android.opengl.GLES20;
import android.util.Log;

/**
 * Checks for OpenGL errors after GL calls and logs each pending error with the operation that
 * raised it. Also the class of ExprNode.EMPTY and FrameBufferPool.errorChecker, which callers
 * reach through their tag and these checks.
 */
public final class GlErrorChecker extends ExprNodeCompanion {
    public final int kind;
    public final int flags;

    public GlErrorChecker(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    /**
     * Reads every pending GL error (glGetError returns one at a time until GL_NO_ERROR) and logs
     * each with the operation; returns whether there was any.
     */
    public static boolean check(String operation) {
        boolean failed = false;
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            Log.e("GlErrorChecker", operation + ": glError 0x" + Integer.toHexString(error));
            failed = true;
        }
        return failed;
    }

    public static boolean checkGlError(String operation) {
        return check(operation);
    }

    public static void log(String message) {
        Log.e("GlErrorChecker", message);
    }

    /** The scaling matrix of a size: x by its width, y by its height (RoiTestEffect, MirrorOptEffect). */
    public static linalg.Mat3 scaleMatrix(linalg.Vector2 size) {
        return app.imagefx.ui.UiUtilsKt.scaleMatrix2d(size.x, size.y);
    }
}
