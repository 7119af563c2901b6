package app.render

import app.effect.ShaderBuilder
import expr.EvalContext
import expr.EvalTask
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import plot.geometry.EvalResult

/** Nanoseconds of drawing between two waits for the GPU in a tiled render. */
const val TILE_FLUSH_INTERVAL = 16_000_000.0

/**
 * The render pass of one GL procedure, run on the worker's GL thread: compiles or finds the
 * builder's program (ProgramLoadTask), binds it with its uniforms and its target (ProgramSetupTask),
 * draws the output frame, in one rectangle or in tiles of at most [tileSize] pixels a side, waits
 * for GL, and leaves the picture in [result]: the builder's own texture when it has one (target type
 * 4), else a texture copied from the framebuffer. A failure is stored as result.error.
 */
fun FrameBufferProgramCoroutine(
    worker: FrameBufferWorker,
    builder: ShaderBuilder?,
    outputFrame: EvalResult?,
    tileSize: Int,
    verbose: Boolean,
    evalContext: EvalContext?,
    targetType: Int,
    result: TileResult,
    programName: String?,
    task: EvalTask?,
    textureManager: TextureManager
): suspend CoroutineScope.() -> Unit = {
    try {
        val bundle = builder!!
        val frame = outputFrame!!
        val width = frame.width().toInt()
        val height = frame.height().toInt()
        val aspectRatio = frame.aspectRatio().toFloat()
        val program = na.t_2()
        val positionLocation = na.t_2()
        val outCoordinateLocation = na.t_2()
        withContext(worker.dispatcher) {
            step(ProgramLoadTask(worker, bundle, programName, program, task, floatArrayOf(0f, 0f, 0f, 1f), null))
            bundle.attachment = program.x
            step(ProgramSetupTask(program.x, targetType, worker, bundle, width, height, positionLocation, outCoordinateLocation, null))
            val columns = maxOf(1, ceil(width / tileSize.toDouble()).toInt())
            val rows = maxOf(1, ceil(height / tileSize.toDouble()).toInt())
            if (columns * rows == 1) {
                step(SingleTileDrawCoroutine(-1f, 1f, 1f, -1f, positionLocation, outCoordinateLocation, aspectRatio, null))
            } else {
                // Tiles run left to right, top to bottom, in normalized device coordinates.
                val framesUntilFlush = na.t_2().apply { x = 1 }
                val lastFlushTime = Ref.LongRef().apply { element = System.nanoTime() }
                val elapsedSum = Ref.LongRef()
                val frameCount = na.t_2()
                for (row in 0 until rows) {
                    for (column in 0 until columns) {
                        frameCount.x++
                        TileRenderLoop(
                            -1f + 2f * column / columns, 1f - 2f * row / rows,
                            -1f + 2f * (column + 1) / columns, 1f - 2f * (row + 1) / rows,
                            positionLocation, outCoordinateLocation, aspectRatio, framesUntilFlush, lastFlushTime,
                            TILE_FLUSH_INTERVAL, elapsedSum, frameCount, worker, verbose, evalContext!!, column, row,
                            columns, rows
                        )
                    }
                }
            }
            step(FinishDrawCoroutine(null))
            val target = bundle.texture
            if (target != null && targetType == 4) {
                result.owner = target
            } else {
                step(CopyFramebufferToTexture(result, textureManager, width, height, null))
            }
        }
    } catch (e: Exception) {
        result.error = e
    }
}

/** Runs one of the pass's steps, each a coroutine body that does not suspend, on this scope. */
@Suppress("UNCHECKED_CAST")
private suspend fun CoroutineScope.step(body: Any) {
    (body as suspend CoroutineScope.() -> Unit).invoke(this)
}
