package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import app.actions.AppScreensKt
import app.colorpicker.ChartUtils
import app.cymevia.ui.b7_2
import bus.ErrorEvent
import com.bravotec.cymevia.MainActivity
import com.bravotec.cymevia.MainViewModel
import com.bravotec.cymevia.editor
import com.bravotec.cymevia.navigateBack
import com.bravotec.cymevia.session
import compose.runtime.internal.Flag
import compose.runtime.internal.x_2
import core.AppRegistry
import layout.LayoutPolicies
import parser.parseProgram

/**
 * The editor screen that MainActivity sets as its content. Once the editor is ready it shows the
 * app's root content, ShowMainContent: the navigation host whose editor panels follow the editor's
 * PanelMode. That Java content runs on the stand-in runtime, whose collectAsState runs it again when
 * a flow that it reads (such as the panel mode) changes; the readiness and the screens opened on top
 * of the editor (which its navigation host shows) are read here, and each change runs it again; the
 * code editor ("code" on top of the editor's navigationState) is shown after it. The content that the
 * resumed activity lends the editor (ActivityDialogs) follows it.
 */
@Composable
fun MainScreen(activity: MainActivity) {
    val editor = activity.viewModel.editor
    val ready = activity.readyFlow.collectAsState(false).value
    val backStack = editor.navigationState.collectAsState().value.backStack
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
        if (backStack.lastOrNull() == "code") CodeScreen(activity.viewModel, rootContent)
    }
    editor.activityContent.value()
    // readyFlow waits for the editor screen to be laid out.
    LaunchedEffect(editor) { editor.contentReady.value = true }
}

/**
 * The code editor (MainViewModel.editCode), on the stand-in runtime: one text field (material TextField) with the program
 * being edited as text, as it was when the screen opened; Run reads the text as the intent's program is read and runs
 * it, and Close takes the screen off the editor's navigationState. A text that the parser refuses leaves the program as
 * it was, and the parser's message is shown as an error alert.
 */
private fun CodeScreen(vm: MainViewModel, composer: e0.i_2) =
    LayoutPolicies.emit(composer, LayoutPolicies.policy(LayoutPolicies.COLUMN, null), ModifierCompanion.INSTANCE, { _: Any?, _: Any? ->
        @Suppress("UNCHECKED_CAST")
        val text = runtime.ComposeRuntime.remember(composer) { Flag(vm.session.currentExpr.node.toString()) } as Flag<String>
        // Bits 2 to 19 of the last argument leave the modifier and the field's options at their defaults.
        b7_2.a(text.getValue(), { value: String -> text.setValue(value) }, null, false, false, null, null, null, null, null,
            false, null, null, null, false, 0, 0, null, null, null, composer, 0, 0, 1048572)
        ChartUtils.optionButtons("Run", { runCode(vm, text.getValue()) }, "Close", { vm.navigateBack() }, 0f, false, false,
            composer, 0, 112)
    })

private fun runCode(vm: MainViewModel, source: String) {
    // The parser throws a ParseException, also for an unclosed list.
    val program = try {
        parseProgram(source)
    } catch (e: Exception) {
        return AppRegistry.messageBus.post(ErrorEvent(e.message.toString()))
    }
    vm.session.execute(program)
}
