package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.actions.ActivityContentLambda
import com.bravotec.cymevia.MainActivity
import compose.runtime.internal.StandIn

/**
 * The editor screen that MainActivity sets as its content. The app's root content
 * (ActivityContentLambda 0: once the editor is ready, the navigation host whose editor panels follow
 * the editor's PanelMode) runs on the stand-in runtime. The content that the activity puts up while
 * it is resumed (ActivityDialogs) follows it.
 */
@Composable
fun MainScreen(activity: MainActivity) {
    val rootContent = remember(activity) { ActivityContentLambda(activity, 0) }
    StandIn.Content(rootContent)
    activity.viewModel.editor.activityContent.value()
}
