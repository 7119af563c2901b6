package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import app.actions.ActivityContentLambda
import com.bravotec.cymevia.MainActivity
import com.bravotec.cymevia.editor

/**
 * The content that MainActivity puts up while it is resumed: it hands the editor's permission
 * requests to this activity (ActivityContentLambda 1 asks through the activity's launcher and passes
 * the answer on to the requester's callback).
 */
@Composable
fun ActivityDialogs(activity: MainActivity) {
    val requester = remember(activity) { ActivityContentLambda(activity, 1) }
    SideEffect { activity.viewModel.editor.permissionRequester.value = requester }
}
