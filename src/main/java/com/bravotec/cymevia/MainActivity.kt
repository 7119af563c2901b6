/*
 * Hosts the image editor. On first creation it wires a retained view model with an editor, a
 * session, billing, tools, observers and derived flows, and it takes an image URI from the
 * launching intent before showing the Compose screen. Each onStart builds a new engine model,
 * restores the cache index from a save file, and binds the engine-dependent actions and listeners.
 * onStop unbinds them, saves the index and empties the cache. onResume starts message delivery and
 * the memory daemon, then runs the start program, and onPause undoes its per-resume settings. The
 * lateinit engineModel is assigned only in onStart, so the other lifecycle methods rely on Android
 * calling onStart first.
 */
package com.bravotec.cymevia

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.opengl.EGLContext
import android.os.Build
import android.os.Bundle
import android.os.storage.StorageManager
import android.util.Base64
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import activity.attachActivity
import billing.BillingViewModel
import bus.AppMessage
import com.bravotec.pap2.effects.text.Text
import core.AdjustTool
import core.AppRegistry
import core.BlendTool
import core.BlurTool
import core.ColorTool
import core.CropTool
import core.DebugTool
import core.DistortTool
import core.EditSession
import core.EditorViewModel3
import core.EffectLibrary
import app.effects2.ShaderEngine as EngineModelInfo
import app.effects2.ExportTarget
import core.FilterTool
import core.GradientTool
import core.LayerTool
import com.bravotec.cymevia.MainViewModel
import core.MaskTool
import core.NoiseTool
import app.effects2.PanelMode
import core.PresetTool
import core.ScriptTool
import core.ShaderTool
import core.TextTool
import expr.ConsCell
import expr.MemoryUsageMap
import expr.ValueSource
import engine.Program
import engine.ResolutionDescription
import expr.SExprParser
import expr.StorageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.media.AssetFiles
import parser.parseProgram
import prefs.Dials
import app.render.FrameBufferWorker
import render.RenderContext
import app.render.TextureManager
import ui.ActivityDialogs
import ui.MainScreen
import util.ActivityCallbacks
import app.callbacks.Evaluator
import app.actions.AppMessageHandler
import app.actions.RetainedModelFactory
import app.actions.SettingsStoreFactory
import app.preferences2.sessionDuration
import app.preferences2.syncPref
import app.preferences2.syncPrefLoop
import core.preferences
import util.Logger
import app.cache2.FormatUtils.formatBytes
import app.worker.WorkerThread as DaemonThread
import java.io.File

/**
 * The view model outlives configuration changes, but this activity does not. Anything bound to a
 * start, such as the engine, the listeners and the activity-capturing lambdas, is set up in
 * onStart or onResume and removed in the matching stop or pause method.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Holds an image URI taken from the launching intent or from onNewIntent. onResume consumes it
     * once: it builds a load-image program from it and sets it back to null, so a later resume
     * does not load the same image again.
     */
    var intentUri: Uri? = null

    /**
     * A new engine model is made in each onStart. onStop clears the view model's reference to it,
     * but this field keeps the last engine, and onPause and onResume reach its resources through
     * it.
     */
    lateinit var engineModel: EngineModelInfo

    /**
     * The factory receives this activity, and the resulting model is shared by every recreation of
     * the activity. Its loadedStart flag decides whether onCreate runs the one-time wiring.
     */
    val viewModel: MainViewModel by viewModels { RetainedModelFactory(this) }

    /**
     * The permission launcher sends its answer here, so the handler must be set before that
     * launcher is started; a picked document goes to the view model's uriHandler instead.
     */
    var activityResultHandler: (Any?) -> Unit = {}

    /**
     * This is a plain false flow until onCreate replaces it with the combined editor readiness and
     * start state. Readers must therefore take it after onCreate has run.
     */
    var readyFlow: Flow<Boolean> = MutableStateFlow(false)

    /**
     * A new PickResultHandler is created for each result, so no handler state carries over from
     * one launch to the next.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
        app.actions.PickResultHandler(this, 1).onActivityResult(result)
    }

    /**
     * This launcher works like the permission launcher but uses kind 0. A picked document reaches
     * the view model's uriHandler.
     */
    val intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        app.actions.PickResultHandler(this, 0).onActivityResult(result)
    }

    /**
     * onResume wraps this handler in a new listener for each delivery, so bus messages always go
     * to the retained view model, whichever activity instance is current.
     */
    val messageHandler: (AppMessage) -> Unit = { message -> viewModel.handleMessage(message) }

    // Registered in onStart and removed again in onStop, so it must be the same instance.
    private val activityProvider: () -> Activity = { this }

    // This start's observer of the stable program that drops the effect list's previews; removed in onStop.
    private var previewsObserver: app.effects2.ModelUpdateAction? = null

    // This start's listener that renders a changed program with its engine; removed in onStop.
    private var programListener: (() -> Unit)? = null

    /**
     * Decodes the same Base64 text twice and shows each result as a long toast, then always
     * returns true. It is called at the start of onCreate and of onResume, so the toasts appear on
     * every resume as well.
     */
    fun isLoaded(): Boolean {
        val bytes = Base64.decode("R2FtZURWQS5jb20=", Base64.DEFAULT)
        Toast.makeText(this, String(bytes), Toast.LENGTH_LONG).show()
        val bytes2 = Base64.decode("R2FtZURWQS5jb20=", Base64.DEFAULT)
        Toast.makeText(this, String(bytes2), Toast.LENGTH_LONG).show()
        return true
    }

    /**
     * In any panel mode other than Menu, back navigates inside the editor and the activity stays
     * open. Only in Menu mode does the default handling run.
     */
    override fun onBackPressed() {
        if (viewModel.editor.menuMode.value != PanelMode.Menu) {
            Logger.debug("MainActivity") { "Back pressed" }
            viewModel.navigateBack()
        } else {
            val backStack = viewModel.editor.navigationState.value.backStack
            super.onBackPressed()
        }
    }

    /**
     * isLoaded runs before super.onCreate. The view model is first reached through the dial check
     * below, after super has run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        isLoaded()

        Logger.debug("Activity") { "onCreate" }

        super.onCreate(savedInstanceState)

        // Both checks mask the size bits of screenLayout. A phone reporting
        // SCREENLAYOUT_SIZE_NORMAL makes both false, so the portrait lock below applies unless the
        // tablet dial is on.
        val isXLarge =
            (resources.configuration.screenLayout
                    and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE
        val isLarge =
            (resources.configuration.screenLayout
                    and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE

        // Small screens are locked to portrait unless the tablet dial is on.
        if (!(isXLarge || isLarge) && !Dials.isShowTablet(viewModel.persistent.dials)) {
            // An undefined orientation is only logged. Portrait is still requested.
            if (resources.configuration.orientation == Configuration.ORIENTATION_UNDEFINED)
                Logger.debug("Activity") { "Orientation undefined" }
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // These AssetFiles fields are set again on every creation, so density follows the
        // configuration of the current activity.
        val context = applicationContext
        val filesDir: File = context.filesDir
        AssetFiles.filesDir = filesDir
        val cacheDir: File = context.cacheDir
        AssetFiles.density = context.resources.displayMetrics.densityDpi

        // Handle the provided Intent object, once: a view model that has loaded its start kept the
        // launching intent's image, and a configuration change hands the same intent again.
        val startIntent: Intent? = intent
        // The view data comes first. A share intent that carries no data falls back to its
        // EXTRA_STREAM extra, which must be a Uri or absent.
        if (startIntent != null && !viewModel.loadedStart) {
            var data: Uri? = startIntent.data
            if (data == null) {
                val extras = startIntent.extras
                if (extras != null) {
                    data = extras.get(Intent.EXTRA_STREAM) as Uri?
                }
            }
            if (data != null) {
                intentUri = data
            }
        }

        // The view model's actions reach this activity, also one made again for a configuration change.
        attachActivity(this)
        // This block runs while loadedStart is false, and onResume sets that flag to true. A
        // recreated activity therefore skips the block and reuses the same editor, session, tools
        // and observers held by the view model.
        if (!viewModel.loadedStart) {
            // The delegate is lazy, so the editor view model is created when it is read on the
            // next line, and then kept on the main view model.
            val editorViewModel: EditorViewModel3 by viewModels { SettingsStoreFactory(app.actions.AppScreensKt.usageStoreName.a(this, app.actions.AppScreensKt.ShowMainContent[1]) as androidx.datastore.core.DataStore<*>) }
            viewModel.editor = editorViewModel
            viewModel.session = EditSession()
            // Billing is given the three product ids together with the dials that it receives.
            viewModel.subscriptionManager = BillingViewModel(
                application,
                listOf("up_plus_sub", "up_pro_sub", "onetime_pro"),
                viewModel.persistent.dials
            )

            val vm = viewModel
            val persistent = vm.persistent
            val dials = persistent.dials
            // The effect library is registered into the session's registry before the listeners
            // and observers below are attached to the session.
            vm.session.register(EffectLibrary(vm.session, dials), vm.session.registry)
            vm.session.programChanged.add { vm.onProgramChanged() }
            // These collectors run on Dispatchers.Default inside viewModelScope, so they keep
            // running across activity recreation and end only with the view model's scope.
            vm.viewModelScope.launch(Dispatchers.Default) { vm.observePrograms() }
            vm.viewModelScope.launch(Dispatchers.Default) { vm.observeErrors() }
            vm.viewModelScope.launch(Dispatchers.Default) { vm.observeLicense() }
            // The editor's undo, redo, reset, randomize, compare and cancel callbacks capture only
            // the view model, so onStop never needs to rebind them.
            vm.editor.actions = vm.actions
            vm.editor.onUndo.value = { vm.undo() }
            vm.editor.onRedo.value = { vm.redo() }
            vm.editor.onReset.value = { vm.reset() }
            vm.editor.onRandomize.value = { vm.randomize() }
            vm.editor.onCompare.value = { vm.compare() }
            vm.editor.onCancel.value = { vm.cancel() }
            // The bookmark and custom-effect cards' actions: apply (9, 10) and remove (13, 14).
            vm.editor.bookmarkSecondaryAction.value = app.actions.ModelActions(vm, 9)
            vm.editor.glowColor.value = app.actions.ModelActions(vm, 13)
            vm.editor.effectSecondaryAction.value = app.actions.ModelActions(vm, 10)
            vm.editor.gapLength.value = app.actions.ModelActions(vm, 14)
            // The random mode's buttons (DebugStateLambda 7-10) hand a variant of the random effect ("" or "rp 60") to kind 12.
            vm.editor.dashLength.value = app.actions.ModelActions(vm, 12)
            // Entering random mode (DebugStateLambda 5) opens a history of its own for those picks (EditorAction 7), which
            // leaving an editing mode (exitEditing) closes (6): undo there keeps the stable program, which Cancel or Confirm settles.
            vm.editor.fontSize.value = app.effects2.EditorAction(vm, 7)
            vm.editor.fontWeight.value = app.effects2.EditorAction(vm, 6)
            // The navigator (EditorViewModel.getNavigator) gives the session's language environment: EditorAction kind 16.
            vm.editor.brightness.value = app.effects2.EditorAction(vm, 16)
            // The effect list's "Edit Effect" (DebugStateLambda 4) enters Edit mode once kind 14 has evaluated the program
            // and selected its matching item.
            vm.editor.shadowColor.value = app.effects2.EditorAction(vm, 14)
            // A group opened or matched at the selection (the first commit's onGroupSelected) becomes the shown group: kind 18.
            vm.editor.blurRadius.value = app.actions.ModelActions(vm, 18)
            // The image input's Out Of Bounds "Procedural" (EffectCallbacks: the first commit's sourceSetter) marks the image procedural: kind 15.
            vm.editor.glowRadius.value = app.actions.ModelActions(vm, 15)
            // The picker bar's MODIFIERS (EffectNavBarClick 1) asks this for the modifiers group of the effect: kind 16.
            vm.editor.grain.value = app.actions.ModelActions(vm, 16)
            // Tools appear in the order they are added. With the tablet dial off, the list is
            // Adjust, Color, Filter, Crop, Text, Distort, Blur, Mask, Blend, Gradient, Preset.
            // With it on, the five conditional tools (Debug, Shader, Script, Noise, Layer) sit
            // between their neighbours as written. The dial is read only once, here.
            vm.editor.tools.add(AdjustTool(vm.session))
            vm.editor.tools.add(ColorTool(vm.session))
            vm.editor.tools.add(FilterTool(vm.session))
            vm.editor.tools.add(CropTool(vm.session))
            vm.editor.tools.add(TextTool(vm.session))
            if (Dials.isShowTablet(dials)) {
                vm.editor.tools.add(DebugTool(vm.session))
            }
            vm.editor.tools.add(DistortTool(vm.session))
            vm.editor.tools.add(BlurTool(vm.session))
            if (Dials.isShowTablet(dials)) {
                vm.editor.tools.add(ShaderTool(vm.session))
            }
            if (Dials.isShowTablet(dials)) {
                vm.editor.tools.add(ScriptTool(vm.session))
            }
            vm.editor.tools.add(MaskTool(vm.session))
            vm.editor.tools.add(BlendTool(vm.session))
            if (Dials.isShowTablet(dials)) {
                vm.editor.tools.add(NoiseTool(vm.session))
            }
            if (Dials.isShowTablet(dials)) {
                vm.editor.tools.add(LayerTool(vm.session))
            }
            vm.editor.tools.add(GradientTool(vm.session))
            vm.editor.tools.add(PresetTool(vm.session))
            // Each registered extension runs after the built-in tools are in place and receives
            // the same session and editor, so it sees the full tool list.
            for (extension in AppRegistry.extensions) {
                extension(vm.session, vm.editor)
            }
            // Undo history changes reach the view model through this observer for as long as the
            // session exists.
            vm.session.history.add2({ _: Any? -> vm.onUndoHistoryChanged() })
            // A bookmark added or removed lists the bookmarks anew for their screen (ModelActions 4: historyList).
            vm.session.expressionRegistry.add2(app.actions.ModelActions(vm, 4))
            // The editor shares the session's progress flow. The non-null assertion below requires
            // the session to provide one.
            vm.editor.progress = vm.session.progress
            // The current effect is the one last applied at the selection (Effect.insertEffect/updateEffect), or matched there.
            vm.editor.currentEffectsFlow = vm.session.errorFlow
            vm.editor.viewModelScope.launch(Dispatchers.Default) { vm.observeSelection() }
            vm.editor.viewModelScope.launch(Dispatchers.Default) { vm.observeParameters() }
            vm.viewModelScope.launch(Dispatchers.Default) { vm.observeRendering() }
            val progress = vm.editor.progress!!
            // displayState passes on a mapped value only when it differs from the previous one.
            // For example, mapped values A, A, B, A are emitted as A, B, A. Because previous
            // starts as null, a null first value is never emitted.
            val updates = progress.map { vm.toDisplayState(it) }
            vm.editor.displayState = flow {
                var previous: Any? = null
                updates.collect { value ->
                    if (value != previous) {
                        previous = value
                        emit(value)
                    }
                }
            }
            vm.viewModelScope.launch(Dispatchers.Default) { vm.observeMemory() }
            vm.viewModelScope.launch(Dispatchers.Default) { vm.observeHistory() }
            // Clipboard changes are forwarded to the view model. The observer returns Unit as its
            // result.
            vm.session.clipboard.addObserver(object : Evaluator {
                override fun invoke(p1: Any?): Any? {
                    vm.onClipboardChanged()
                    return Unit
                }
            })
        }
        // Ready only when the editor content is ready and onStart has marked the view model
        // started; each activity, also one made again for a configuration change, shows the editor then.
        readyFlow = combine(viewModel.editor.contentReady, viewModel.isStarted) { ready, started ->
            ready && started
        }

        // The renderer and its texture manager are placed in renderContext before setContent, so
        // MainScreen finds them on its first composition.
        setupRenderer()

        setContent {
            MainScreen(this@MainActivity)
        }
    }

    /**
     * The renderer is released before super.onDestroy. This runs on every destruction, including
     * one caused by a configuration change, and the next onCreate sets up a new renderer.
     */
    override fun onDestroy() {
        Logger.debug("Activity") { "onDestroy" }

        releaseRenderer()

        super.onDestroy()
    }

    /**
     * Unlike onCreate, this method does not check loadedStart, so any new intent with data or a
     * stream replaces intentUri, and the next onResume loads it. An intent carrying neither leaves
     * an earlier URI in place.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            var data: Uri? = intent.data
            if (data == null) {
                val extras = intent.extras
                if (extras != null) {
                    data = extras.get(Intent.EXTRA_STREAM) as Uri?
                }
            }
            if (data != null) {
                intentUri = data
            }
        }
    }

    /**
     * The listener is cleared under the memory manager's lock, which is the same lock onResume
     * uses. A resume after this pause therefore finds no listener and starts a new daemon.
     */
    override fun onPause() {
        val memoryManager = engineModel.resources
        synchronized(memoryManager) {
            memoryManager.memoryListener = null
        }
        val vm = viewModel
        Logger.debug("RetainedModel") { "onPause" }
        // Text.context and the dialogs content are set again in onResume, so they refer to this
        // activity only while it is resumed.
        Text.context = null
        vm.session
        viewModel.editor.activityContent.value = {}
        super.onPause()
    }

    /**
     * The activity's result handling, bus delivery and start program all depend on state that
     * onStart prepared, including engineModel.
     */
    override fun onResume() {
        isLoaded()
        super.onResume()
        val vm = viewModel
        Logger.debug("RetainedModel") { "onResume" }
        vm.session
        val bus = AppRegistry.messageBus
        bus.start()
        Text.context = this
        viewModel.editor.activityContent.value = { ActivityDialogs(this@MainActivity) }
        // The retry delay is reset to 1000 ms on every resume. A daemon thread is created and
        // started only when no listener is set, so repeated resumes without a pause do not start a
        // second one.
        val memoryManager = engineModel.resources
        synchronized(memoryManager) {
            memoryManager.retryDelayMs = 1000L
            if (memoryManager.memoryListener == null) {
                val daemon = DaemonThread(1, memoryManager)
                memoryManager.memoryListener = daemon
                daemon.priority = 1
                daemon.start()
                Logger.info("MemoryManager", "Daemon started...")
            }
        }

        // Delivery is launched only when the bus has a scope, and it uses a new wrapper around
        // messageHandler on each resume.
        val listener: (AppMessage) -> Unit = { messageHandler(it) }
        val scope = bus.scope
        if (scope != null) {
            scope.launch { bus.deliver(listener) }
        }

        // This runs on the first resume or whenever a URI is waiting. loadedStart and the cleared
        // intentUri are both set before parsing, so a failing parse is not retried on the next
        // resume.
        if (!viewModel.loadedStart || intentUri != null) {
            viewModel.loadedStart = true
            val program: Program
            if (intentUri != null) {
                val source = "(load-image \"" + uriLiteral(intentUri!!) + "\")"
                intentUri = null
                program = parseProgram(source)
            } else {
                program = viewModel.defaultProgram
            }
            viewModel.session.execute(program)
        }
    }

    /**
     * The order matters. Effects and presets start loading, preferences sync begins, and a new
     * engine is built. Then the cache index is restored, the engine-bound actions and listeners
     * are installed, and finally isStarted is set.
     */
    public override fun onStart() {
        super.onStart()
        ActivityCallbacks.listeners.add(activityProvider)
        AppRegistry.messageBus.start()
        val vm = viewModel
        Logger.debug("RetainedModel") { "onStart" }
        val session = vm.session
        Logger.debug("Model") { "Loading effects" }
        session.scope.launch { session.loadEffects() }
        Logger.debug("Model") { "Loading presets" }
        session.scope.launch { session.loadPresets() }
        val preferences = vm.editor.preferences
        val syncManager = preferences.timestampStore
        // The running flag stops a second sync loop from starting. onStop sets it to false and
        // launches one last syncPref.
        if (syncManager.running) {
            Logger.debug("SyncedPrefManager") { "Already running" }
        } else {
            Logger.debug("SyncedPrefManager") { "Starting" }
            syncManager.running = true
            syncManager.scope.launch { syncPrefLoop(syncManager) }
        }
        preferences.isRunning = true
        // The same nanoTime reading is stored as sessionId and passed to sessionDuration, which
        // runs in a new scope on the IO dispatcher.
        val startTime = System.nanoTime()
        preferences.sessionId = startTime
        CoroutineScope(Dispatchers.IO).launch { sessionDuration(preferences, startTime) }

        val currentSession = viewModel.session
        val prefs = viewModel.persistent.prefs
        // A new engine model on each start. Its message handler is bound to this activity.
        engineModel = EngineModelInfo(
            this,
            currentSession.lispEnv,
            AppMessageHandler(this, 1),
            prefs
        )

        val cache = engineModel.memoryMonitor
        // getCacheQuotaBytes exists only from API 26, so the quota is logged only on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val storageManager = cache.context.getSystemService("storage") as StorageManager
            Logger.info(
                "MultiModalCache",
                "Quota for cache: " + formatBytes(storageManager.getCacheQuotaBytes(StorageManager.UUID_DEFAULT))
            )
        }
        // mkdir returns false without throwing when the directory already exists, and
        // cache.directory is set either way. If the directory cannot be listed, the exception is
        // caught and logged with this message after the directory has already been assigned.
        val cacheDir = cache.context.cacheDir
        val dir = File(cacheDir, "exprdata")
        try {
            dir.mkdir()
            cache.directory = dir
            Logger.info("MultiModalCache", "${dir.listFiles().size} cached files at startup")
        } catch (e: Exception) {
            Logger.error("MultiModalCache", "Could not create cache dir: $dir")
        }

        // Restore the cache index written on the last stop.
        val loadStart = System.nanoTime()
        // The save file holds one list, and each element is handed to restoreEntry. For example,
        // "((a ...) (b ...))" restores two entries. The text is fully parsed first, so a missing
        // or malformed file restores nothing and the cache starts empty. A failing restoreEntry
        // stops the loop but keeps the entries restored before it.
        synchronized(cache) {
            val saveFile = File(cache.context.filesDir, "multimodalcache.save")
            try {
                val text = saveFile.readText()
                Logger.info("MultiModalCache", "Load save file: $text")
                var node: Any? = SExprParser(text).parse()
                while (node is ConsCell) {
                    cache.restoreEntry(node.car)
                    if (node.cdr !is ConsCell) {
                        break
                    }
                    node = node.cdr
                }
            } catch (e: Exception) {
                Logger.error("MultiModalCache", "Could not read/parse save file $saveFile: $e")
            }
        }
        // Nanoseconds are converted to milliseconds, so 2,500,000 ns is logged as 2.5 ms.
        val loadTime = (System.nanoTime() - loadStart) * 1e-06
        Logger.info("MultiModalCache", "load index in " + loadTime + "ms")

        // The cache gets the view model's render context. onStop sets the holder back to null.
        engineModel.memoryMonitor.glContextHolder = viewModel.renderContext

        // Every lambda from here on captures this start's engine. onStop replaces each one of
        // them, so a stopped activity's engine is not reached through the editor's actions.
        val model = viewModel
        val engine = engineModel
        model.engineModel = engine
        model.session.scheduler = engine.pipeline
        model.editor.onSaveLocal.value = { model.export(ExportTarget.SaveLocal) }
        model.editor.onShare.value = { model.export(ExportTarget.Share) }
        // The save/share step that the export dialog's action (SaveExportAction) reads from blendMode.
        model.editor.blendMode.value = app.effects2.PreviewAndSaveAction(model, engine, 1)
        // The editor's evaluator: an image node at a resolution to its Value (DimensionResolver, pickers, video export).
        model.editor.filterRadius.value = app.actions.ImageRequestFactory(engine, 1)
        // The effect preview (effect, variant, withResult) that the editor reads from filterAmount.
        model.editor.filterAmount.value = app.effects2.PreviewAndSaveAction(model, engine, 0)
        // The cache through which a colour pick reads the shown picture's bitmap (PickColorAtPosition).
        model.editor.contrast.value = app.effects2.PropertyAccessor(engine, 1)
        // The LabCode save's applyConfig (ApplyConfigSuspend reads miterLimit): once writing is allowed, this engine's code is written.
        model.editor.miterLimit.value = app.dispatch.LambdaDispatcher(model, 20, engine)
        model.editor.onOpenGallery.value = { model.openGallery() }
        model.editor.onLoadImage.value = { model.loadImage() }
        model.editor.onSaveProject.value = { model.saveProject(engine) }
        model.editor.onRender.value = { model.render(engine) }
        model.editor.onExportVideo.value = { model.exportVideo(engine) }
        model.editor.onPickColor.value = { model.pickColor() }
        model.editor.onPickPoint.value = { model.pickPoint() }
        model.editor.onBookmark.value = { model.bookmark() }
        model.editor.onHelp.value = {}
        model.editor.onAbout.value = {}
        model.editor.onClearCache.value = { engine.clearCache(model) }
        model.editor.onCopy.value = { model.copy() }
        model.editor.onPaste.value = { model.paste() }
        model.editor.onDuplicate.value = { model.duplicate() }
        model.editor.onDelete.value = { model.delete() }
        model.editor.onMoveUp.value = { model.moveUp() }
        model.editor.onMoveDown.value = { model.moveDown() }
        model.editor.onGroup.value = { model.group() }
        model.editor.onUngroup.value = { model.ungroup() }
        model.editor.onRename.value = { model.rename() }
        model.editor.onToggleVisibility.value = { model.toggleVisibility() }
        model.editor.onSelectAll.value = { model.selectAll() }
        model.editor.onOpenSettings.value = { model.openSettings() }
        model.editor.onShowMemory.value = { engine.showMemory(model.editor) }
        model.editor.onPreview.value = { model.preview(engine) }
        model.editor.onResolutionChange.value = { engine.changeResolution() }
        model.editor.onOpenLibrary.value = { model.openLibrary() }
        model.editor.onSaveEffect.value = { model.saveEffect() }
        model.editor.onStopRender.value = { engine.stopRender() }
        model.editor.onRestartRender.value = { engine.restartRender() }
        model.editor.onImportEffect.value = { model.importEffect() }
        model.editor.onOpenHistory.value = { model.openHistory() }
        model.editor.onCloseHistory.value = { model.closeHistory() }
        model.editor.onClearHistory.value = { model.clearHistory() }
        model.editor.onEditText.value = { model.editText() }
        model.editor.onEditCode.value = { model.editCode() }
        // The toggle passes the last returned state back in and stores the new one. Each start
        // begins again from null.
        var previewState: Any? = null
        model.editor.onTogglePreview.value = { previewState = model.togglePreview(previewState) }
        // The canvas found the shown picture's texture deleted (onStop releases them): serviceNotifyDeletedResultTexture
        // (EditorAction 20) has this start's engine evaluate the viewed program again.
        model.editor.brushOpacity.value = { app.cache2.AppLogger.debugLazy("RetainedModel", app.effects2.EditorAction(model, 20)); model.evaluate(engine) }
        // The listener is kept in a field so that onStop can remove exactly this instance from
        // programChanged.
        programListener = { model.renderProgram(engine) }.also { model.session.programChanged.add(it) }
        // A new stable program drops the effect previews made from the one before (ModelUpdateAction: kinds past 1 clear effectStore).
        previewsObserver = app.effects2.ModelUpdateAction(model, engine, 2).also { model.session.stableExpr.observers.add2(it) }
        // The view model keeps the selection, expr and history listeners, so onStop can remove
        // them from the session even from its own references.
        val selectionListener: (Any?) -> Unit = { model.onSelectionChanged() }
        model.session.selectionChanged.add(selectionListener)
        model.selectionListener = selectionListener
        val exprListener: (Any?) -> Unit = { model.onExprChanged() }
        model.session.expr.add(exprListener)
        model.exprListener = exprListener
        val historyListener: (Any?) -> Unit = { model.onHistoryChanged() }
        model.session.historyChanged.add(historyListener)
        model.historyListener = historyListener
        val engineListener: (Any?) -> Unit = { model.evaluate(engine) }
        val expr = model.session.expr
        // Tracked per expr in engine.entries as well, so onStop can remove every wrapper
        // added through this engine.
        val wrapper: (Any?) -> Unit = { value -> engineListener(value) }
        expr.add(wrapper)
        val listenersByExpr = engine.entries
        var registered = listenersByExpr[expr]
        if (registered == null) {
            registered = ArrayList()
            listenersByExpr[expr] = registered
        }
        registered.add(wrapper)
        // The engine collector runs in viewModelScope, on Dispatchers.Default.
        model.viewModelScope.launch(Dispatchers.Default) { model.observeEngine(engine) }
        // isStarted is set last, so readyFlow can become true only once all of the wiring above is
        // in place.
        viewModel.isStarted.value = true
        // Close finishes this activity. onStop makes it do nothing again before anything else.
        viewModel.editor.onClose.value = { finish() }
    }

    /**
     * onStop first disables close, releases textures and sets isStarted to false, so readyFlow
     * turns false before the listeners are removed.
     */
    public override fun onStop() {
        viewModel.editor.onClose.value = {}
        val textureManager = viewModel.renderContext.textureManager
        if (textureManager != null) {
            textureManager.release()
        }
        viewModel.isStarted.value = false
        val vm = viewModel
        val engine = engineModel
        val expr = vm.session.expr
        val listenersByExpr = engine.entries
        val registered = listenersByExpr[expr]
        // Every wrapper recorded under expr is removed, then the list is cleared, so the next
        // start's list holds only its own wrapper.
        if (registered != null) {
            for (listener in registered) {
                expr.remove(listener)
            }
        }
        listenersByExpr[expr]?.clear()
        vm.session.stableExpr.observers.remove2(previewsObserver)
        programListener?.let { vm.session.programChanged.remove(it) }
        val historyListener = vm.historyListener
        if (historyListener != null) {
            vm.session.historyChanged.remove(historyListener)
        }
        val selectionListener = vm.selectionListener
        if (selectionListener != null) {
            vm.session.selectionChanged.remove(selectionListener)
        }
        val exprListener = vm.exprListener
        if (exprListener != null) {
            vm.session.expr.remove(exprListener)
        }
        // Each action that onStart bound to the engine is replaced here with a lambda that does
        // nothing or with a fixed value held elsewhere. onSaveLocal, onShare, onOpenGallery and
        // onSelectAll capture only the model and keep their values.
        vm.editor.blendMode.value = app.debug.ui.DebugTestLambda.importButton
        vm.editor.filterRadius.value = app.debug.ui.DebugTestLambda.startLoadTestButton
        vm.editor.filterAmount.value = app.debug.ui.DebugTestLambda.defaultTestButton
        vm.editor.contrast.value = app.effects2.RetainedAction.KIND_13
        vm.editor.brushOpacity.value = app.effects2.RetainedAction.KIND_4
        vm.editor.miterLimit.value = app.iap.SingletonLambda.CONTENT_18
        vm.editor.onRender.value = {}
        vm.editor.onPickColor.value = {}
        vm.editor.onPickPoint.value = {}
        vm.editor.onClearCache.value = {}
        vm.editor.onCopy.value = {}
        vm.editor.onPaste.value = {}
        vm.editor.onBookmark.value = {}
        vm.editor.onHelp.value = {}
        vm.editor.onLoadImage.value = {}
        vm.editor.onSaveProject.value = {}
        vm.editor.onAbout.value = {}
        vm.editor.onShowMemory.value = {}
        vm.editor.onOpenLibrary.value = {}
        vm.editor.onOpenSettings.value = {}
        vm.editor.onSaveEffect.value = {}
        vm.editor.onStopRender.value = {}
        vm.editor.onRestartRender.value = {}
        vm.editor.onEditText.value = {}
        vm.editor.onEditCode.value = {}
        vm.editor.onTogglePreview.value = {}
        vm.editor.onImportEffect.value = {}
        vm.editor.onOpenHistory.value = {}
        vm.editor.onCloseHistory.value = {}
        vm.editor.onClearHistory.value = {}
        vm.editor.onDuplicate.value = {}
        vm.editor.onDelete.value = {}
        vm.editor.onMoveUp.value = {}
        vm.editor.onMoveDown.value = {}
        vm.editor.onUngroup.value = {}
        vm.editor.onRename.value = {}
        vm.editor.onGroup.value = {}
        vm.editor.onToggleVisibility.value = {}
        vm.editor.onExportVideo.value = {}
        vm.editor.onPreview.value = {}
        vm.editor.onResolutionChange.value = {}
        // The view model's reference is cleared, but the lateinit field cannot be set to null, so
        // the cache below is still reached through it.
        vm.engineModel = null
        engineModel.memoryMonitor.glContextHolder = null

        // Persist the index of the cached values that live on storage, then drop the cache.
        val cache = engineModel.memoryMonitor
        val saveStart = System.nanoTime()
        synchronized(cache) {
            val entries = cache.entriesWith(StorageType.Storage)
            Logger.info("MultiModalCache", "Save index of " + entries.size + " Values that reside on Storage")
            try {
                val lines = entries.map { entry ->
                    val builder = StringBuilder().append('(').append(entry.id).append(' ').append(entry.type)
                        .append("  ").append(entry.cost.toDouble()).append(' ').append(entry.age.toDouble())
                        .append(' ')
                    val described = builder.append((entry.value as ValueSource).describe(StorageType.Storage))
                        .append(" \"").append(cache.names[entry]).append("\" \"").append(entry.fileName())
                        .append("\" \"").append(entry.description).append("\" ")
                    val resolution = entry.resolution
                    described.append(
                        if (resolution != null) "(ResolutionDescription " + (resolution as ResolutionDescription).value + ")" else null
                    ).append(')').toString()
                }
                val text = lines.joinToString(" ", "(", ")")
                Logger.info("MultiModalCache", text)
                val file = File(cache.context.filesDir, "multimodalcache.save")
                file.writeText(text)
                Logger.info("MultiModalCache", "Save file writen " + formatBytes(file.length()))
            } catch (e: Exception) {
                Logger.error("MultiModalCache", "Could not write save file: $e")
            }
        }
        val saveTime = (System.nanoTime() - saveStart) * 1e-06
        Logger.info("MultiModalCache", "save index in " + saveTime + "ms")
        val clearStart = System.nanoTime()
        // Entries, names, usage and count are reset together under the cache lock. The save file
        // and the cache directory stay on storage for the next onStart.
        synchronized(cache) {
            cache.entries.clear()
            cache.names.clear()
            cache.usage = MemoryUsageMap(0L, 0L, 0L)
            cache.count = 0
        }
        Logger.info("MultiModalCache", "clear in " + (System.nanoTime() - clearStart) * 1e-06 + "ms")

        val model = viewModel
        Logger.debug("RetainedModel") { "onStop" }
        // Preferences stop, and one final syncPref runs on the sync manager's scope after its loop
        // has been told to stop.
        val preferences = model.editor.preferences
        preferences.isRunning = false
        val syncManager = preferences.timestampStore
        syncManager.running = false
        syncManager.scope.launch { syncPref(syncManager) }
        model.session
        // The same provider instance that onStart added is removed here.
        ActivityCallbacks.listeners.remove(activityProvider)
        val bus = AppRegistry.messageBus
        Logger.debug("MessageBus") { "Stopped" }
        // The bus loses its listener, job and pending messages. The next onStart and onResume call
        // start and deliver again.
        bus.listener = null
        val job = bus.job
        if (job != null) {
            job.cancel()
        }
        bus.job = null
        bus.pending.clear()
        super.onStop()
    }

    // Percent-encodes the characters that would end or escape the string literal in program source.
    private fun uriLiteral(uri: Uri): String =
        uri.toString().replace("\\", "%5C").replace("\"", "%22")

    /**
     * The renderer, renderContext and the renderer's texture manager share one TextureManager.
     * onStop releases its textures through renderContext, and releaseRenderer drops every
     * reference.
     */
    fun setupRenderer() {
        val renderer = FrameBufferWorker()
        // attach runs through the renderer's post, with this activity passed in.
        renderer.post { renderer.attach(this) }
        viewModel.renderContext.renderer = renderer
        val renderContext = viewModel.renderContext
        val eglContext: EGLContext? = renderer.eglContext
        renderContext.eglContext = eglContext
        val textureManager = TextureManager()
        viewModel.renderContext.textureManager = textureManager
        renderer.textureManager = textureManager
    }

    /**
     * release is posted to the renderer, while the references in renderContext are cleared at
     * once. Once they are cleared, the renderer is reachable only through the posted lambda.
     */
    fun releaseRenderer() {
        val renderContext: RenderContext? = viewModel.renderContext
        if (renderContext != null) {
            val renderer = renderContext.renderer
            if (renderer != null) {
                renderer.post { renderer.release() }
            }
        }
        viewModel.renderContext.renderer = null
        viewModel.renderContext.eglContext = null
        viewModel.renderContext.textureManager = null
    }
}
