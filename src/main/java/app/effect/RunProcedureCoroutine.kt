package app.effect

import app.render.FrameBufferWorker
import expr.EvalContext
import plot.geometry.EvalResult

suspend fun runProcedureCoroutine(
    processor: FrameBufferWorker,
    context: EvalContext,
    imageBitmap: BitmapWrapper?,
    targetImage: EvalResult?,
    genExpr: GLImageProcedure
): Any? {
    // Recursion depth is fixed at 3, and the procedure's name is used as the debug message.
    return processor.runProgram(
        evalContext = context,
        task = context.task,
        imageBitmap = imageBitmap,
        targetImage = targetImage,
        genExpr.maxTextureSize,
        depth = 3,
        debugMsg = genExpr.name
    )
}
