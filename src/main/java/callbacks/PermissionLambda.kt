package callbacks

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.actions.MessageLambda
import app.effects2.EditorViewModel2
import app.effects2.ExportTarget
import app.effects2.SaveImageRequest
import app.effects2.SaveImageRoutine
import app.effects2.ShaderEngine
import app.lazy.TaskLambda
import expr.TimingStats
import kotlinx.coroutines.launch
import platform.AppDispatchers

/**
 * The answer to a write-storage request. Kind 7: saving a LabCode (LambdaDispatcher kind 20); TaskLambda 13 writes the
 * code off the main thread, and [entry] is the engine whose storage reads its images. Kind 4: saving an image
 * (PreviewAndSaveAction); the engine computes the request's expression at its resolution and SaveImageRoutine saves the
 * result, and [entry] is the export target. Either goes on whatever the answer, as the first commit's answer to the read
 * request (ActionLambda 22) does: a MediaStore item needs no storage permission from Android 10 on, and from Android 13
 * the request of an app of this target is refused without asking.
 */
class PermissionLambda(
    private val viewModel: EditorViewModel2,
    private val entry: Any?,
    private val context: Context,
    private val request: Any,
    private val kind: Int,
    private val engine: ShaderEngine? = null
) : ma.k_2 {

    constructor(
        request: SaveImageRequest,
        viewModel: EditorViewModel2,
        engine: ShaderEngine,
        context: Context,
        target: ExportTarget,
        kind: Int
    ) : this(viewModel, target, context, request, kind, engine)

    override fun G(p1: Any?): Any? {
        if (kind == 4) {
            val request = request as SaveImageRequest
            val engine = engine!!
            val stats = TimingStats()
            val save = SaveImageRoutine(
                viewModel, engine, context, Bitmap.CompressFormat.valueOf(request.format), request, request.file,
                stats, entry as ExportTarget, null
            )
            engine.pipeline.submit(
                request.expr, MessageLambda.nullValue, 0L, request.resolution, 1, 1, stats, true, null, save
            )
        } else {
            viewModel.viewModelScope.launch(AppDispatchers.background) { TaskLambda(viewModel, entry, context, request, 13).p() }
        }
        return Unit
    }
}
