package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import app.actions.AppScreensKt
import com.bravotec.cymevia.MainActivity
import com.bravotec.cymevia.editor
import compose.runtime.internal.x_2

/**
 * The editor screen that MainActivity sets as its content. Once the editor is ready it shows the
 * app's root content, ShowMainContent: the navigation host whose editor panels follow the editor's
 * PanelMode. That Java content runs on the stand-in runtime, whose collectAsState runs it again when
 * a flow that it reads (such as the panel mode) changes; the readiness and the screens opened on top
 * of the editor (which its navigation host shows) are read here, and each change runs it again. The
 * content that the resumed activity lends the editor (ActivityDialogs) follows it.
 */
@Composable
fun MainScreen(activity: MainActivity) {
    val editor = activity.viewModel.editor
    val ready = activity.readyFlow.collectAsState(false).value
    editor.navigationState.collectAsState().value
    // A stand-in state that a tap or a gesture changed on the main thread composes the content again (Flag.outsideWrites).
    compose.runtime.internal.Flag.outsideWrites.value
    val rootContent = remember(activity) { x_2() }
    // The Java content reads the context, density and the other UI locals of this real composition.
    rootContent.hostLocals = currentComposer.currentCompositionLocalMap
    rootContent.parentContext = rememberCoroutineScope().coroutineContext
    rootContent.hostContext = rememberCompositionContext()
    if (ready) {
        rootContent.reset()
        // Bit 4 of the last argument leaves showWindowSystemBars at its default, true.
        AppScreensKt.ShowMainContent(activity.viewModel, activity.engineModel, true, rootContent, 72, 4)
    }
    editor.activityContent.value()
    // readyFlow waits for the editor screen to be laid out.
    LaunchedEffect(editor) { editor.contentReady.value = true }
}
