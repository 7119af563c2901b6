package app.effects2

import android.content.Context
import android.net.Uri
import android.os.Environment
import app.changelog.Version
import app.crop.manipulator.CropManipulator
import app.imagefx.ui.findLoadVideoNode
import app.imagefx.ui.listOfNonNull
import app.cache2.AppLogger as LoggerStore
import app.preferences2.SyncedPrefValue
import app.cache2.Holder
import tuples.ValuePair
import core.AppRegistry
import bus.ErrorEvent
import app.render.FrameBufferWorker
import app.render.ProgramEntry
import app.render.ShaderProgramCache
import app.typecheck.compareTypes
import app.ui2.findArgument
import app.ui2.resolveFunction
import expr.ConstantExpr
import expr.ExprNode
import expr.FunCall
import expr.NodeRef
import expr.NumericValue
import expr.StringLiteral
import expr.ValueChange
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.min
import util.ExpressionParser

/**
 * One class covers many unrelated steps. stepIndex picks the behaviour, and the types expected in
 * owner and payload depend on that index.
 */
class ActionTask(
    val owner: Any?,
    val stepIndex: Int,
    val payload: Any?
) : Lambda<Any>(0), () -> Any {

    /**
     * Puts the controller into payload, where the run() branches that need a controller expect it.
     */
    constructor(controller: EditorViewModel2, owner: Any?, stepIndex: Int) : this(owner, stepIndex, controller)

    /**
     * Builds a log message. Each branch casts owner and payload to the types its step uses, so a
     * mismatched pair throws ClassCastException here.
     */
    fun describe(): String {
        return when(stepIndex) {
            4 -> {
                // Owner is a thunk, so the value is read when the message is built.
                @Suppress("UNCHECKED_CAST")
                val source = owner as () -> Any?
                "transform action - ${source()} -> $payload"
            }
            6 -> "uninstall manipulatorHandler $owner (does not match ${(payload as Effect?)?.effectName})"
            7 -> "°°° defaultTouchInteractionFlow on ${owner.hashCode()} got: $payload ${(payload as ParamItem?)?.hashCode() ?: 0 }"
            8 -> "///// new group of parameters - $owner : ${(payload as ItemBase?)?.allItems}"
            9 -> {
                val param = owner as ParamItem
                "///// auto-open picker ${param.text} of id ${param.itemId} of priority ${param.level} - selected hash: ${((payload as EditorViewModel).gradientState.value as Holder).value.hashCode()}"
            }
            10 -> "notice state: current=$owner queue=$payload"
            11 -> "notice queue change: set current to $owner and queue is now: ${((payload as EditorViewModel).pendingPair.value as ValuePair).second}"
            13 -> "%*% Computed currentPickerFlow for ${((owner as EditorViewModel).selectedParametersFlow.value as Pair<*, *>?)?.first} (size: ${(payload as ItemList).items.size})"
            14 -> "At $owner picked color: $payload"
            15 -> "computeSubEffectGroups effect $owner has groups: ${(payload as Map<*, *>)[owner]}"
            16 -> "computeSubEffectGroups on $owner - counted groups: $payload"
            17 -> "getPickerData - union on type $owner got pickers: $payload"
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val source = owner as () -> Any?
                "get() on union type causing type conversion from ${source()} to $payload"
            }
            21 -> {
                val viewModel = payload as EditorViewModel
                "#=# color set $owner on StrokeParameterTouchClient ${viewModel.editingTarget.value} - ${(viewModel.editingTarget.value as? StrokeTool)?.brush} - ${viewModel.pendingValue.value}"
            }
            22 -> "mainPickerStillActive = $owner - effect = $payload"
            23 -> "** initial write on $owner = $payload"
            24 -> "init on ${(owner as SyncedPrefValue).key} with value $payload"
            // Reads only the first element of the progress array, so an empty array throws.
            25, 26 -> "reporting compilation progress for ${owner.hashCode()} : ${(payload as FloatArray)[0]}"
            28 -> {
                val program = owner as ProgramEntry
                "~~ Deleted program id: ${program.id} handle: ${program.handle} label: $payload"
            }
            else -> "~~ Program id=${(owner as ProgramEntry).id} deleted!!!! programs: ${(payload as ShaderProgramCache).programs.joinToString { it.id.toString() }}"
        }
    }

    fun run() {
        when(stepIndex) {
            0 -> {
                LoggerStore.debugLazy("RetainedModel") { "filter change on ${payload.hashCode()}" }
                // History is preserved only when more than 2000 ms have passed since the previous
                // change. With the last change at 1000 and now at 2500, the gap is 1500 and
                // nothing is kept; at 5000 the gap is 2500 and the node is kept.
                val now = System.currentTimeMillis()
                val lastFilterTime = owner as Ref.LongRef
                if (now - lastFilterTime.element > 2000L) {
                    val path = (payload as EditorViewModel2).model.history.activeNode
                    (payload as EditorViewModel2).model.history.preserveAfterInsert(path)
                }
                // Updated on every call, so a stream of changes less than 2 s apart never
                // preserves history.
                lastFilterTime.element = now
            }

            1 -> {
                if (owner is ValueChange) {
                    // A constant with no previous value is a first assignment and skips
                    // evaluation.
                    if (owner.current is ConstantExpr && owner.previous == null) {
                        return
                    }
                }
                if (owner is ValueChange) {
                    val mode = compareTypes(owner.current, owner.previous)
                    LoggerStore.debugLazy("RetainedModel") { "type conversion: $mode" }
                    // the first two conversion kinds need no save
                    if (mode.ordinal < 2) {
                        return
                    }
                }
                LoggerStore.debugLazy("RetainedModel") { "autoSaveAllChanges with node: ${owner.hashCode()}" }
                // Also reached when owner is not a ValueChange; no type check applies then.
                val controller = payload as EditorViewModel2
                controller.evaluateExpression()
            }

            2 -> {
                val controller = payload as EditorViewModel2
                val state = controller.viewModel.activeTab.value as NodeCacheKey?
                // Without an active tab or node there is nothing to export.
                val activeNode = state?.node ?: return
                val videoNode = findLoadVideoNode(state) as? FunCall
                if (videoNode != null) {
                    val engine = owner as ShaderEngine
                    LoggerStore.debugLazy("Video"){ "auto video filter export triggered for for uri: ${videoNode.hashCode()}"}
                    val settings = controller.repository
                    // Milliseconds to seconds, e.g. 10000 ms becomes 10.0.
                    val maxDuration = settings.exportPrefs.getVideoExportDurationMsState() * 0.001f
                    val env = controller.model.lispEnv
                    val fn = resolveFunction(videoNode.function, env)
                    val argExpr = if (fn != null) findArgument(videoNode, fn.parameters, "uri") else null
                    val inputMs = if (argExpr != null) {
                        LoggerStore.debugLazy("Video"){ "export simplifies at argExpr: $argExpr"}
                        // A uri that is not a constant string literal, or a failed duration
                        // lookup, falls back to 4000 ms.
                        try {
                            val constant = argExpr as? ConstantExpr
                            val value = constant?.value
                            val text = (value as? StringLiteral)?.text
                            if (text != null) {
                                engine.storage.getVideoInfo(Uri.parse(text)).durationMs
                            } else null
                        } catch (e: Exception) {
                            null
                        } ?: 4000L
                    } else 4000L
                    // The export is capped at the configured maximum, e.g. a 4000 ms clip with a
                    // 10.0 s cap gives 4.0 s.
                    val playDuration = min(inputMs * 0.001f, maxDuration)
                    val format = settings.exportPrefs.preferredVideoFormat
                    val directory = EditorViewModel2.getStorageDir()
                    val file = File(directory, "cymevia_${System.currentTimeMillis()}" + ImageFormats.extensionFor(format))
                    val viewModel = controller.viewModel
                    // Two variants of the active node, with the video node's opacity at 0.0 and at
                    // 1.0.
                    val request = CreateVideoRequest(
                        listOfNonNull(
                            activeNode.copy(OpacityArgSetter(videoNode, 0.0)),
                            activeNode.copy(OpacityArgSetter(videoNode, 1.0))
                        ),
                        file,
                        format,
                        settings.exportPrefs.currentVideoResolution,
                        playDuration,
                        true,
                        960
                    )
                    viewModel.gestureState.tryEmit(request)
                }
            }

            3 -> {
                val controller = payload as EditorViewModel2
                val suggestedExt = controller.repository.exportPrefs.preferredImageFormat
                val target = owner as ExportTarget
                val dir = when(target) {
                    // Relative paths under Pictures; anything other than SaveLocal goes into a
                    // Share subfolder.
                    ExportTarget.SaveLocal -> Environment.DIRECTORY_PICTURES + File.separator + "CymeVia"
                    else -> Environment.DIRECTORY_PICTURES + File.separator + "CymeVia" + File.separator + "Share"
                }
                val file = File(dir, "cymevia_${System.currentTimeMillis()}" + ImageFormats.extensionFor(suggestedExt))
                val clip = controller.model.history.activeNode as ExprNode
                val request = SaveImageRequest(
                    clip,
                    file,
                    suggestedExt,
                    controller.repository.exportPrefs.currentSaveResolution,
                    controller.repository.exportPrefs.preferredImageQuality,
                    target
                )
                // The save request is emitted before auto-play is turned back on.
                controller.viewModel.touchPoint.tryEmit(request)
                controller.viewModel.setAutoPlay(true)
            }

            5 -> {
                val ref = payload as NodeRef
                // Read through a thunk so the step 4 message shows the node value at the time the
                // message is built.
                val current: () -> Any? = { ref.get() }
                @Suppress("UNCHECKED_CAST")
                val transform = owner as (Any?) -> Any?
                val output = transform(current())
                // Logged before setNode replaces the node with the transformed constant.
                LoggerStore.debugLazy("TransformActionPickerData", ActionTask(current, 4, output))
                ref.setNode(ConstantExpr(output))
            }
            12 -> {
                val version = payload as Version
                LoggerStore.debugLazy("VModel"){ "chosen first type version: $version"}
                val tracker = (owner as EditorViewModel).usageTracker
                ExpressionParser.writePreference(tracker.dataStore, ExpressionParser.KEY_DATA_TYPE_VERSION, version.versionId)
            }
            else -> {
                try {
                    (owner as FrameBufferWorker).init(payload as Context)
                } catch (e: Throwable) {
                    AppRegistry.messageBus.post(ErrorEvent("Problem initializing openGL context: $e"))
                }
            }
        }
    }

    /**
     * Steps 4, 6 to 11 and 13 and above, apart from 19, 20 and 27, only produce a log message.
     */
    override fun invoke(): Any {
        // actions run and yield Unit, lookups return their value, all other steps describe a log line
        return when(stepIndex) {
            // Index 27 reaches the else branch of run(), which initializes the renderer.
            0, 1, 2, 3, 5, 12, 27 -> {
                run()
                Unit
            }
            19 -> {
                val viewModel = owner as EditorViewModel
                LoggerStore.debugLazy("CropManipulatorHandler") { "get crop ratio on ${viewModel.hashCode()}" }
                val manipulator = viewModel.pendingEffectState.value as? CropManipulator
                // Falls back to 1.0 when no crop manipulator is pending or it has no ratio.
                val number: Number = manipulator?.aspectRatio ?: 1.0
                val name = payload as String
                val doubleValue = number.toDouble()
                LoggerStore.debugLazy("CropManipulatorHandler") { "$name : $doubleValue" }
                // Returns the original Number; the double conversion is used only for logging.
                number
            }
            20 -> {
                val ref = owner as NumericValue
                // A default call is built from the payload template only once. Later calls get the
                // node already stored in ref.
                var node = ref.get() as? FunCall
                if (node == null) {
                    node = ExprNode.withDefault(payload as FunCall) as FunCall
                    ref.setNode(node)
                    LoggerStore.debugLazy("VModel") { "created default function call" }
                }
                node
            }
            else -> describe()
        }
    }
}
