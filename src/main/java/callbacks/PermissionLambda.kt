package callbacks

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.effects2.ApplyConfigSuspend
import app.effects2.EditorViewModel2
import app.effects2.SaveLabCodeRequest
import platform.AppDispatchers
import support.CommonSupport

/**
 * The answer to the write-storage request that saving a LabCode makes (LambdaDispatcher kind 20, kind 7 here):
 * once writing is allowed, the code is saved as ModelActions' save does (ApplyConfigSuspend in the view model's
 * scope). A refusal saves nothing. [entry] is the code entry the save was asked from.
 */
class PermissionLambda(
    private val viewModel: EditorViewModel2,
    private val entry: Any?,
    private val context: Context,
    private val request: SaveLabCodeRequest,
    kind: Int
) : ma.k_2 {

    override fun G(p1: Any?): Any? {
        if (p1 == true) {
            CommonSupport.launch(
                viewModel.viewModelScope, AppDispatchers.background, 0,
                ApplyConfigSuspend(viewModel, context, request, null), 2
            )
        }
        return Unit
    }
}
