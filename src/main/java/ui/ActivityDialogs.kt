package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.actions.ActivityContentLambda
import app.dispatch.LambdaDispatcher
import app.dispatch.NoticeDismiss
import com.bravotec.cymevia.MainActivity
import com.bravotec.cymevia.editor
import compose.runtime.internal.x_2
import tuples.ValuePair

/**
 * The content that MainActivity puts up while it is resumed: it hands the editor's permission
 * requests to this activity (ActivityContentLambda 1 asks through the activity's launcher and passes
 * the answer on to the requester's callback), and shows the editor's current notice (pendingPair's
 * first) in the notice dialog, LambdaDispatcher 23, composed on a stand-in composer of its own as a
 * dialog is its own window; with none current, the first queued notice becomes current (NoticeDismiss).
 */
@Composable
fun ActivityDialogs(activity: MainActivity) {
    val requester = remember(activity) { ActivityContentLambda(activity, 1) }
    SideEffect { activity.viewModel.editor.permissionRequester.value = requester }
    val editor = activity.viewModel.editor
    val notices = editor.pendingPair.collectAsState().value as ValuePair
    val notice = notices.first
    if (notice != null) {
        val window = remember(notice) { x_2() }
        window.reset()
        LambdaDispatcher(notice, 23, editor).invoke(window, 0)
    } else if ((notices.second as List<*>).isNotEmpty()) {
        LaunchedEffect(notices) { NoticeDismiss(editor).invoke() }
    }
}
