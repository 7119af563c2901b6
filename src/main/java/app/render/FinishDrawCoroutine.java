/*
 * A coroutine block that waits for every queued GL command to finish and then checks for GL errors
 * under the label "draw rect". C builds a fresh instance for the given continuation and runs its
 * body at once, and h builds one without running it.
 */
package app.render;

import android.opengl.GLES20;

import expr.GlErrorChecker;

public final class FinishDrawCoroutine extends ha.h_2 implements ma.n_2 {
    public FinishDrawCoroutine(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        FinishDrawCoroutine finishDrawCoroutine = new FinishDrawCoroutine(continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        finishDrawCoroutine.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FinishDrawCoroutine(continuation);
    }

    @Override
    public final Object l(Object obj) {
        n6.b_2.L0(obj);
        // glFinish blocks until all earlier GL commands are done, so the check below reports
        // errors from the draw that came before it.
        GLES20.glFinish();
        GlErrorChecker.checkGlError("draw rect");
        return kotlin.Unit.INSTANCE;
    }
}
