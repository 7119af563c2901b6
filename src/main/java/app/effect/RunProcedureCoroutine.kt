/*
 * Suspends while the worker runs one program, taking the pass from the context's task, the tile id
 * from the procedure's maximum texture size and the procedure's name as context.
 */
package app.effect

import app.render.FrameBufferWorker
import app.render.TileResult
import expr.EvalContext
import plot.geometry.EvalResult

suspend fun runProcedureCoroutine(
    processor: FrameBufferWorker,
    context: EvalContext,
    imageBitmap: ShaderBuilder?,
    targetImage: EvalResult?,
    genExpr: GLImageProcedure
): TileResult {
    return processor.runProgram(
        serial = context,
        pass = context.task,
        spec = imageBitmap,
        evalResult = targetImage,
        tileId = genExpr.getMaxTextureSize(),
        pass2 = 3,
        context = genExpr.name
    )
}
