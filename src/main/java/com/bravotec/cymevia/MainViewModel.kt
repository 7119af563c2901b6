package com.bravotec.cymevia

import android.content.Intent
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import activity.attachedActivity
import app.actions.AppMessageHandler
import app.cache2.AppLogger
import app.effects2.ActionTask
import app.effects2.EditorAction
import app.effects2.EditorViewModel2
import app.effects2.ExportTarget
import app.effects2.NavigationState
import app.effects2.NodeCacheKey
import app.effects2.PropertyBinding
import app.effects2.RetainedModelUpdater
import app.effects2.ShaderEngine
import app.selector.ScreenNavigator
import app.storage.DocumentStore
import bus.AppMessage
import colors.ColorValue
import core.AppRegistry
import core.EditSession
import core.EditorViewModel3
import engine.Program
import expr.ExprNode
import expr.FunCall
import app.cache2.FormatUtils.formatBytes
import app.effects2.ModelEvents
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.effects2.awaitStateFlowCoroutine
import app.effects2.collectLatencyCoroutine
import app.effects2.collectPreviewCoroutine
import app.effects2.collectVisibilityCoroutine
import app.effects2.collectPickersCoroutine2
import parser.parseProgram

/** The retained model of MainActivity; the one class is app.effects2.EditorViewModel2. */
typealias MainViewModel = app.effects2.EditorViewModel2

/** The editor's view model, set once for a fresh model. */
var MainViewModel.editor: EditorViewModel3
    get() = getViewModel()
    set(value) {
        viewModel = value
        // The pickers evaluate a struct's default fields and a mapped value with this model's pickers' evaluator.
        value.renderContext = patchCache
        // The editor's image-source requests go through this model: the sources list and the load-media request.
        value.filterAngle.value = RetainedModelUpdater(this, 0)
        value.opacityOption.value = RetainedModelUpdater(this, 1)
        // The video screen's start (ContextActionLambda 1): this model's export of the requested video.
        value.maskMode.value = app.actions.ModelActions(this, 19)
        // The action bar's save (ContextActionLambda 3 and 4): this model's LabCode save.
        value.strokeShape.value = app.actions.ModelActions(this, 11)
        // The create-custom-effect screen's start and its OK: this model's preparing (11) and saving (10) of the effect.
        value.shadowBlur.value = EditorAction(this, 11)
        value.strike.value = EditorAction(this, 10)
        // The grouped pickers' groups (ViewModelCollector 8): this model's choice of the group, from the settings.
        value.cornerRadius.value = app.actions.ModelActions(this, 26)
    }

/** The editing session, set once for a fresh model. */
var MainViewModel.session: EditSession
    get() = getModel()
    set(value) {
        model = value
        onEffectChanged = observe(value.currentExpr, app.actions.ModelActions(this, 20))
        onSelectionChanged = observe(value.leftStack, app.actions.ModelActions(this, 21))
        onEditDone = observe(value.rightStack, app.actions.ModelActions(this, 22))
    }

/** Hands each change of the holder to the action, and gives the action back. */
private fun observe(holder: expr.NodeHolder2, action: app.actions.ModelActions): app.actions.ModelActions {
    holder.addObserver(object : app.callbacks.Evaluator {
        override fun invoke(p1: Any?): Any? = action.G(p1)
    })
    return action
}

/** Executed at a fresh start when no image was handed in. */
val MainViewModel.defaultProgram: Program
    get() = parseProgram(EditorViewModel2.DEFAULT_PROGRAM)

/** The model's editor actions by name, for the screens. */
val MainViewModel.actions: Map<String, () -> Unit>
    get() = linkedMapOf(
        "undo" to { undo() }, "redo" to { redo() }, "openHistory" to { openHistory() },
        "closeHistory" to { closeHistory() }, "bookmark" to { bookmark() }, "saveEffect" to { saveEffect() },
        "randomize" to { randomize() }, "evaluate" to { act(15) }, "exportVideo" to { act(17) }
    )

/** Runs one kind of EditorAction on this model. */
private fun MainViewModel.act(kind: Int) {
    EditorAction(this, kind).invoke()
}

fun MainViewModel.undo() = act(4)
fun MainViewModel.redo() = act(5)
fun MainViewModel.closeHistory() = act(6)
fun MainViewModel.openHistory() = act(7)
fun MainViewModel.bookmark() = act(9)
/** Kind 11 prepares what kind 10 saves. */
fun MainViewModel.saveEffect() {
    act(11)
    act(10)
}
fun MainViewModel.randomize() = act(13)
fun MainViewModel.render(engine: ShaderEngine) = act(15)
fun MainViewModel.preview(engine: ShaderEngine) = act(15)
fun MainViewModel.exportVideo(engine: ShaderEngine) = act(17)

/** Saves or shares the current image. */
fun MainViewModel.export(target: ExportTarget) {
    ActionTask(this, target, 3).invoke()
}

/** Back to the program as it was loaded: the first entry of the current history. */
fun MainViewModel.reset() {
    val first = session.currentHistory().history.firstOrNull() as ExprNode? ?: return
    session.setStableExprWithHistory(first)
}

/** Shows the loaded program instead of the edited one, or the program being edited (currentExpr) again. */
fun MainViewModel.compare() {
    val first = session.currentHistory().history.firstOrNull() as ExprNode? ?: return
    val viewed = session.leftStack
    viewed.setNode(if (viewed.node === first) session.currentExpr.node else first)
}

/** Leaves editing and drops the edit: the first commit's Cancel Effect (ModelActions 8) puts the stable program back in the stacks. */
fun MainViewModel.cancel() = leaveEditing(8)

/** Leaves editing and keeps the edit: the first commit's Confirm Effect (ModelActions 7) makes it the stable program. */
fun MainViewModel.confirm() = leaveEditing(7)

/**
 * Confirm Effect (ModelActions 7: the edited program becomes the stable one, with a history entry) or Cancel Effect (8);
 * each leaves editing and takes the composed screen's navigation. Before the screen is composed there is no edit to keep.
 */
private fun MainViewModel.leaveEditing(kind: Int) {
    val navController = editor.navController ?: return editor.exitEditing()
    app.actions.ModelActions(this, kind).navigate(navController)
}

/**
 * Opens a screen on top of the editor: a route of the app's navigation graph is shown by the NavHost, as the main menu
 * opens it, and goes back with the NavHost's own back stack; another screen goes on the editor's navigationState.
 */
private fun MainViewModel.open(screen: String) {
    val navController = editor.navController
    if (navController?.currentDestination?.parent?.findNode(screen) != null) return ScreenNavigator(editor, navController, screen, "main").navigate()
    val state = editor.navigationState
    state.value = NavigationState(state.value.backStack + screen)
}

fun MainViewModel.openSettings() = open("settings")
/** The effect library is the effect list that Menu mode shows: from editing, Confirm Effect goes back to it. */
fun MainViewModel.openLibrary() {
    if (editor.menuMode.value != app.effects2.PanelMode.Menu) confirm()
}
fun MainViewModel.editText() = open("text")
fun MainViewModel.editCode() = open("code")
fun MainViewModel.rename() = open("rename")
fun MainViewModel.importEffect() = open("import")
/**
 * Picks the selected colour parameter's colour from the picture (FlowActionLambda 19): a ColorPickEffect becomes the
 * canvas's touch client, and the pixel under the next touch goes through the binding as a chosen dot's colour does
 * (ActionLambda 16). With no colour parameter selected, the picked colour would have nowhere to go.
 */
fun MainViewModel.pickColor() {
    val binding = editor.activeSelection.value as? PropertyBinding ?: return
    if (editor.pendingValue.value !is ColorValue) return
    app.ui.FlowActionLambda(editor, 19, animation.ActionLambda(editor.viewModelScope, binding, editor, 16)).invoke()
}
fun MainViewModel.pickPoint() = open("pick-point")
fun MainViewModel.group() = open("group")
fun MainViewModel.ungroup() = open("ungroup")
fun MainViewModel.moveUp() = open("move-up")
fun MainViewModel.moveDown() = open("move-down")
fun MainViewModel.toggleVisibility() = open("visibility")

/** Drops the history but for the program shown now, which stays as its one entry (clear2 would only drop its observers). */
fun MainViewModel.clearHistory() {
    val history = session.currentHistory()
    val current = history.activeNode ?: return
    history.history.clear()
    history.push(current)
}

/**
 * Closes the top screen (one of the editor's navigationState, or a route that the NavHost shows over the editor:
 * ScreenNavigator); with none open, leaves editing and keeps the edit (Confirm Effect).
 */
fun MainViewModel.navigateBack() {
    val state = editor.navigationState
    val backStack = state.value.backStack
    if (backStack.isEmpty()) {
        val navController = editor.navController
        if (navController != null && navController.currentDestination?.route != "main") navController.popBackStack() else confirm()
        return
    }
    state.value = NavigationState(backStack.dropLast(1))
}

/** Nothing, as Help and About: the first commit holds no preview to turn on or off (autoPlay is the save dialog's). */
fun MainViewModel.togglePreview(state: Any?) {}

fun MainViewModel.copy() {
    session.clipboard.setNode(ExprNode.withDefault(session.editedExpr.node))
}

/** Puts a copy of the copied expression in place of the selection; with nothing copied (the clipboard never set), nothing. */
fun MainViewModel.paste() {
    val node = session.clipboard.node.takeIf { session.clipboard.lastChangeNanos.get() != 0L } ?: return
    edit(ExprNode.withDefault(node))
}

/**
 * Puts a second copy of the selected effect on top of it: the selected call applied once more, to its own result.
 * The copy keeps the call's signature (copyFrom); it is dropped so that the new program's is computed afresh.
 */
fun MainViewModel.duplicate() {
    val (call, source) = selectedEffect() ?: return
    edit(call.copy { if (it === source) call else null }.also { it.signature = null })
}

/** Takes the selected effect out: its source image stands in its place. */
fun MainViewModel.delete() {
    edit(selectedEffect()?.second ?: return)
}

/** The selected call and its source image (the argument named source, or else its first), if it has one. */
private fun MainViewModel.selectedEffect(): Pair<FunCall, ExprNode>? {
    val call = session.editedExpr.node as? FunCall ?: return null
    return call to (call.getNamedArgument("source") ?: call.arguments.firstOrNull() as ExprNode? ?: return null)
}

/**
 * Puts [node] in place of the selection; from Menu mode, as an effect tapped there (ApplyEffectJob), in Edit mode
 * first, where Confirm makes it the stable program with its history entry and Cancel drops it.
 */
private fun MainViewModel.edit(node: ExprNode) {
    if (editor.menuMode.value == app.effects2.PanelMode.Menu) {
        editor.menuMode.value = app.effects2.PanelMode.Edit
        editor.handleUiAction(app.effects2.UiEvent.UI_ENTER_EDITING_MODE)
    }
    session.updateEffectStacks(node)
}

/** Selects the whole program being edited, as a tap on the program tree's top row does (ModelActions 0). */
fun MainViewModel.selectAll() = app.actions.ModelActions(this, 0).updateTree(NodeCacheKey(session.lispEnv, session.currentExpr.node))

/** Opens the device's gallery of saved images. */
fun MainViewModel.openGallery() {
    val activity = attachedActivity.get() ?: return
    activity.startActivity(Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
}

/**
 * "Load Media" (ModelActions 25): lets the user pick an image or a video once reading storage is allowed (ActionLambda
 * 22); its load program becomes the stable program (ModelActions 24).
 */
fun MainViewModel.loadImage() {
    val activity = attachedActivity.get() as? MainActivity ?: return
    app.actions.ModelActions(this, 25).G(activity)
}

/** Saves the stable program of the session, as it is when the command runs, as a project. */
fun MainViewModel.saveProject(engine: ShaderEngine) {
    val name = "project_" + System.currentTimeMillis()
    val program = session.stableExpr.node.toString()
    DocumentStore.store.save("projects", name, { writer -> writer.write(program) }, {}, {})
}

/** Puts the new program into the stacks; from then on the editor has content to show. */
fun MainViewModel.onProgramChanged() {
    registerObservers()
    editor.contentReady.value = true
}
fun MainViewModel.renderProgram(engine: ShaderEngine) = act(15)
/**
 * On a change of the current or the viewed program (the holders whose observers run the session's expr listeners):
 * besides the pickers' bindings of the current one (15), the engine evaluates the viewed one, which the tree's eye icon
 * picks (ActionLambda 20: a quick preview, then the debounced full evaluation), and each value is published for the
 * screen (ModelUpdateAction 1: frameCount, lastNode, lastRef).
 */
fun MainViewModel.evaluate(engine: ShaderEngine) {
    act(15)
    val viewed = session.leftStack
    animation.ActionLambda(engine, viewed, app.effects2.ModelUpdateAction(this, engine, 1), 20).invoke(expr.NodeChange(viewed.node, expr.ChangeOrigin.DEFAULT, false))
}
fun MainViewModel.onSelectionChanged() = selectMatchingItem()
fun MainViewModel.onExprChanged() = checkModelCoherence()
fun MainViewModel.onHistoryChanged() = session.logHistory("historyChanged")
fun MainViewModel.onUndoHistoryChanged() = session.logHistory("undoHistoryChanged")
fun MainViewModel.onClipboardChanged() = AppLogger.debug("Model", "clipboard: " + session.clipboard.node)

/** The progress value as the editor shows it: a whole percentage while working, null when idle. */
fun MainViewModel.toDisplayState(progress: Any?): Any? {
    val fraction = (progress as? Number)?.toDouble() ?: return null
    return if (fraction <= 0.0 || fraction >= 1.0) null else (fraction * 100).toInt()
}

/** Hands a bus message to the activity's handler, which shows it as a notice or an alert. */
fun MainViewModel.handleMessage(message: AppMessage) {
    val activity = attachedActivity.get() as? MainActivity ?: return
    AppMessageHandler(activity, 1).invoke(message)
}

/** The session's events (StateCollector): each is logged, and with logging on the model's coherence is checked. */
suspend fun MainViewModel.observePrograms() = app.effects2.StateCollector(this).run()

/** Forwards the session's errors to the message bus. */
suspend fun MainViewModel.observeErrors() {
    ModelEvents.errors.deliver { AppRegistry.messageBus.post(it) }
}

/**
 * Keeps the licence of the settings in step with what the store reports as bought, the applied effect's access under
 * that licence (the editor's accessState: an EffectInfo, null while no effect was applied), the effect groups sorted
 * by that licence (awaitStateFlowCoroutine), the stored save and video resolutions among those it offers
 * (collectLatencyCoroutine, collectPreviewCoroutine) and the random tool's picks among the effects it allows
 * (collectVisibilityCoroutine).
 */
suspend fun MainViewModel.observeLicense() = coroutineScope {
    launch { subscriptionManager.availability.collect { persistent.settings.resolutionPrefs.licenseFlow.value = it } }
    launch { collectLatencyCoroutine() }
    launch { collectPreviewCoroutine() }
    val settings = persistent.settings.resolutionPrefs
    launch { settings.collectVisibilityCoroutine(session.utilityGroup.effectsByName["random-effect"] as app.effects2.RandomEffect) }
    // The time is taken when the effect is applied, not when the licence changes.
    val applied = session.errorFlow.map { effect -> (effect as app.effects2.Effect?)?.let { it to System.currentTimeMillis() } }
    // The random tool's wrapper is Free whatever effect it chose; that effect's own access comes when it is matched at
    // the selection (selectMatchingItem), so the wrapper grants none.
    editor.accessState = combine(applied, settings.licenseFlow) { last, _ ->
        last?.let { (effect, time) ->
            app.effects2.EffectInfo(effect, time, effect !is app.effects2.RandomEffect && settings.meetsRequirement(effect.tier))
        }
    }.stateIn(this)
    awaitStateFlowCoroutine()
}

suspend fun MainViewModel.observeSelection() {
    session.selectedExpr.collect { onSelectionChanged() }
}

/** Checks the stacks against the view whenever the selected expression changes. */
suspend fun MainViewModel.observeParameters() {
    session.selectedExpr.collect { onExprChanged() }
}

suspend fun MainViewModel.observeRendering() {
    isStarted.collect { started -> if (started) act(15) }
}

/** Logs the heap in use once a second while the activity is started. */
suspend fun MainViewModel.observeMemory() {
    while (true) {
        delay(1000L)
        if (isStarted.value) {
            val runtime = Runtime.getRuntime()
            AppLogger.debug("MemoryManager", "heap used: " + formatBytes(runtime.totalMemory() - runtime.freeMemory()))
        }
    }
}

suspend fun MainViewModel.observeHistory() {
    session.mode.collect { onHistoryChanged() }
}

/** Drops the effects applied to the effect lists whenever the shown group list changes (collectPickersCoroutine2). */
suspend fun MainViewModel.observeEngine(engine: ShaderEngine) = collectPickersCoroutine2(engine)
