/*
 * Runs one step of a tile render loop: it sets the viewport, then yields so that cancellation and
 * other coroutines get a turn. A flush happens when the frame countdown reaches zero or when the
 * nanoseconds since the last flush exceed flushInterval. A flush recomputes the countdown,
 * launches TileRenderCoroutine, waits on glFinish, and throws if the flag has been set.
 */
package app.render

import android.opengl.GLES20
import app.cache2.AppLogger
import app.colorpicker.ChartUtils
import app.effects.circles.TimingReport
import expr.EvalContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

suspend fun TileRenderLoop(viewLeft: Float, viewTop: Float, viewRight: Float, viewBottom: Float, widthCounter: na.t_2, heightCounter: na.t_2, frameSamplingMs: Float, framesUntilFlush: na.t_2, lastFlushTime: Ref.LongRef, flushInterval: Double, elapsedSum: Ref.LongRef, frameCount: na.t_2, worker: FrameBufferWorker, verbose: Boolean, evalContext: EvalContext, tileX: Int, tileY: Int, tileWidth: Int, tileHeight: Int) {
    ChartUtils.setViewport(viewLeft, viewTop, viewRight, viewBottom, widthCounter.x, heightCounter.x, frameSamplingMs)
    yield()
    framesUntilFlush.x--
    val startTime = System.nanoTime()
    val elapsed = startTime - lastFlushTime.element
    if (framesUntilFlush.x <= 0 || elapsed > flushInterval) {
        val flag = na.q_2()
        elapsedSum.element += elapsed
        val totalElapsed = elapsedSum.element
        // Rescales the countdown so flushes fall about flushInterval apart. For example, interval
        // 16e6, frameCount 10 and a total of 80e6 give rint(2.0) = 2; the value never drops below
        // 1.
        framesUntilFlush.x = Math.max(1, Math.rint(flushInterval * frameCount.x / totalElapsed).toInt())
        worker.scope.launch(block = TileRenderCoroutine(evalContext, tileX, tileY, tileWidth, tileHeight, verbose, flag, elapsed, framesUntilFlush, null) as suspend CoroutineScope.() -> Unit)
        GLES20.glFinish()
        if (verbose) {
            AppLogger.debugLazy("Tiles", TimingReport(tileY, tileX, startTime, 1))
        }
        // The flag is read after the launch and glFinish. If set, the loop aborts by throwing;
        // otherwise the last flush time moves to this step's start.
        if (flag.x) {
            throw Exception("cancel")
        } else {
            lastFlushTime.element = startTime
        }
    } else if (verbose) {
        worker.scope.launch(block = TileLogCoroutine(tileY, tileX, elapsed, framesUntilFlush, null) as suspend CoroutineScope.() -> Unit)
    }
}
