package permissions

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import app.effects2.EditorViewModel2
import com.bravotec.cymevia.MainActivity
import parser.ExpressionParser

/**
 * Written for EditorViewModel2.requestStoragePermission (kind 22) before its first-commit answer,
 * animation.ActionLambda kind 22, was found; the requester now builds that one, and nothing calls
 * this class. Once reading storage is allowed, the user picks an image through the activity, and
 * [handleNode] gets the program that loads it. A refusal leaves everything as it is.
 */
class PermissionResult(
    viewModel: EditorViewModel2,
    private val context: Context,
    private val handleNode: (Any?) -> Any?,
    kind: Int
) : ma.k_2 {

    override fun G(p1: Any?): Any? {
        val activity = context as? MainActivity
        if (p1 == true && activity != null) {
            activity.activityResultHandler = { result ->
                val uri = (result as? ActivityResult)?.data?.data
                if (uri != null) {
                    handleNode(ExpressionParser.parseUri(uri))
                }
            }
            activity.intentLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
        }
        return Unit
    }
}
