/*
 * Dispatches one two-argument callback object to many unrelated bodies, chosen by the integer
 * captureField1, with captureField0 and captureField2 holding whatever the chosen body needs. The
 * generic invoke handles pointer drags, composition-local maps, state writes, image loading,
 * permission requests, graph rows and paired doubles itself. It forwards codes 1 and 3 to the
 * float overload and the composer codes to the composable overload, which emits text styling,
 * vector content, a deactivatable group, popup and toolbar layout nodes, choice panels, preference
 * flags and a notice dialog. Any code the generic invoke does not list returns an equality test
 * against the captured pair, so a new code needs a case in each when expression that can reach it.
 */
package app.dispatch

import alignment.Alignments
import android.content.Context
import android.net.Uri
import callbacks.PermissionLambda
import collections.PersistentHashMapBuilder
import app.preferences2.PrefKeys
import app.preferences2.PreferencesHolder as DiagnosticsViewModel
import drawing.VectorRendering
import foundation.Arrangements
import foundation.RowSupport
import foundation.SizeModifiers
import geometry.Offset
import graph.EstimateMode
import graph.GraphContext
import graph.GraphNode
import graph.GraphPath
import graphics.Color
import u0.h0_2 as SolidColor
import groups.GroupSupport
import helpers.ComposeSupport
import app.media.AssetFiles
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Build
import imaging.ImageSource
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.effects2.EditorViewModel
import app.effects2.ImageLoadCoroutine
import app.effects2.EditorViewModel2 as LabCodeViewModel
import app.effects2.SaveLabCodeRequest
import core.EditorTool
import app.effects2.UiEvent
import app.effects2.Effect
import app.effects2.Notice
import app.effect4.DebugStateLambda
import app.effect4.EffectNavBarClick
import layout.LayoutPolicies
import layout.NodeState
import androidx.lifecycle.viewModelScope
import locals.LocalValueMap
import app.cache2.AppLogger
import material.DragStateHolder
import material.Panels
import material.TextStyleProvider
import messages.UriLogMessage
import navcompose.ComposeDestination
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import node.LayoutNodeFactory as UiNodeSetters
import platform.AppDispatchers
import platform.ScrollSupport
import e1.q_2 as PointerInputChange
import popup.PopupContentLambda
import popup.PopupLayout
import popup.PopupMeasurePolicy
import popup.PopupPositionLambda
import popup.PopupSemanticsLambda
import compose.runtime.internal.Applier
import runtime.ComposeNodeLifecycleCallback
import compose.runtime.internal.Composer
import compose.runtime.internal.ComposerImpl
import compose.runtime.internal.CompositionLocal
import compose.runtime.internal.b1_2 as MutableState
import runtime.NodeDeactivateChange
import compose.runtime.internal.PathBuilder
import compose.runtime.internal.ProvidedValue
import compose.runtime.internal.RecomposeScope as RecomposeScopeImpl
import runtime.RememberObserverHolder
import runtime.SkippableUpdater
import runtime.SlotTableChange
import compose.runtime.internal.r2_2 as State
import runtimeutil.RuntimeUtils
import app.colorpicker.ChartUtils
import ui.ModifierElement
import stats.EntryRow
import support.CommonSupport
import text.TextStyling as TextAppearance
import theme.ColorScheme as ThemeColors
import theme.ThemeLocals
import ui.ModifierCompanion.INSTANCE as Modifier
import unit.Density
import unit.Dp
import unit.LayoutDirection
import vector.ImageVectorBuilder
import vector.VectorConstants
import vector.VectorGroup
import vector.VectorPainter
import velocity.VelocityTracker
import widgets.CommonWidgets

/**
 * Shared two-argument lambda; [captureField1] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher(
    @JvmField val captureField0: Any?,
    @JvmField val captureField1: Int,
    @JvmField val captureField2: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?>, functions.BiCallback {

    /**
     * Returns Unit for every side-effecting case; only code 5 returns a built map and the fallback
     * returns a Boolean, so callers of those codes must read the result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (captureField1) {
            0 -> {
                val change = p1 as PointerInputChange
                // The second argument arrives as an Offset, and its packedValue long is what gets
                // stored, not the Offset itself.
                val dragAmount = (p2 as Offset).packedValue
                na.i_2.t(captureField0 as VelocityTracker, change)
                // The change is consumed after the tracker call and before the packed drag amount
                // is written to the captured LongRef, which is how the caller receives the latest
                // drag.
                change.consume()
                (captureField2 as Ref.LongRef).element = dragAmount
                Unit
            }
            1, 3 -> {
                // Both numbers are converted to Float, so Int or Double arguments are accepted;
                // the float overload then picks the scroll body for 1 and the drag body for 3.
                invoke((p1 as Number).toFloat(), (p2 as Number).toFloat())
                Unit
            }
            // Every code listed here lands in the composable overload; 23 has no case of its own
            // there and so reaches that overload's final else, the notice dialog.
            2, 4, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 23 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val impl = composer as ComposerImpl
                // The two outer groups opened here are closed by the two end calls after the loop,
                // and each value opens and closes its own group, so every start has a matching end
                // whichever branch runs.
                impl.startReplaceableGroup(935231726)
                val values = captureField0 as Array<ProvidedValue>
                val parentScope: Map<Any?, Any?> = captureField2 as LocalValueMap
                impl.startReplaceableGroup(721128344)
                // The builder starts empty, so the result holds only locals named in values;
                // parent bindings are consulted but never copied in.
                val builder = PersistentHashMapBuilder(CommonSupport.emptyPersistentHashMap())
                for (provided in values) {
                    impl.startReplaceableGroup(680853375)
                    val canOverride = provided.canOverride
                    val local = provided.compositionLocal
                    if (!canOverride) {
                        // Values that cannot override keep the parent's binding when one exists
                        if (!parentScope.containsKey(local)) {
                            // Example: if the parent binds A, providing A that cannot override
                            // plus B yields a map holding only B, while providing A with
                            // canOverride yields A with the new state.
                            val anyLocal = local as CompositionLocal
                            builder.put(anyLocal, anyLocal.updatedStateOf(provided.value, impl))
                        }
                    } else {
                        val anyLocal = local as CompositionLocal
                        // Overridable values are written whatever the parent holds; if values
                        // lists the same local twice, the later put replaces the earlier one in
                        // the builder.
                        builder.put(anyLocal, anyLocal.updatedStateOf(provided.value, impl))
                    }
                    impl.end(false)
                }
                // The built map is this case's return value, after the remaining groups are
                // closed.
                val result = builder.build()
                impl.end(false)
                impl.end(false)
                result
            }
            18 -> {
                // Case 18 writes both captured states before logging, so the log shows the width
                // just stored.
                val width = (p1 as Dp).value
                val floatValue = (p2 as Number).toFloat()
                val dpState = captureField0 as MutableState
                dpState.value = Dp(width)
                (captureField2 as MutableState).value = floatValue
                AppLogger.d("ItemSelector") { "width = ${dpState.value}, value = $floatValue" }
                Unit
            }
            19 -> {
                val uri = p1 as Uri
                p2 as String?
                AppLogger.d("RetainedModel", UriLogMessage(uri, 1))
                val viewModel = captureField0 as LabCodeViewModel
                // The load runs in the view model's scope on the background dispatcher, so it is
                // cancelled with the view model; the coroutine receives the captured Context, the
                // uri and the view model.
                CommonSupport.launch(
                    viewModel.viewModelScope,
                    AppDispatchers.background,
                    0,
                    ImageLoadCoroutine(captureField2 as Context, uri, viewModel, null),
                    2
                )
                Unit
            }
            20 -> {
                val context = p1 as Context
                val request = p2 as SaveLabCodeRequest
                val viewModel = captureField0 as LabCodeViewModel
                (viewModel.getViewModel().permissionRequester.value as Function2<Any?, Any?, Any?>)(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    PermissionLambda(viewModel, captureField2, context, request, 7)
                )
                Unit
            }
            22 -> {
                val node = p1 as GraphNode
                // The node comes first and the optional context second in the arguments, while
                // addEntry takes them in the opposite order.
                addEntry(p2 as GraphContext?, node)
                Unit
            }
            24 -> {
                val first = (p1 as Number).toDouble()
                // The first value is stored in the captured DoubleRef before the captured function
                // runs, so that function can already read the new value from the ref.
                val second = (p2 as Number).toDouble()
                (captureField0 as Ref.DoubleRef).element = first
                (captureField2 as Function2<Any?, Any?, Any?>)(first, second)
                Unit
            }
            else -> {
                // Fallback for every code not listed above, such as 21: returns true only when the
                // first argument equals captureField0 and the second equals captureField2.
                val first: Any? = p1
                val second: Any? = p2
                first == captureField0 && second == captureField2
            }
        }
    }

    /**
     * Float overload, reached from codes 1 and 3 of the generic invoke; any code other than 1
     * takes the drag body.
     */
    fun invoke(x: Float, y: Float) {
        when (captureField1) {
            1 -> {
                val offset = captureField0 as Ref.FloatRef
                val previous = offset.element
                // Only the step from the last offset goes to the animator, and the amount it
                // reports consumed is added back. Example: previous 10 and x 25 give a delta of
                // 15; if 6 is consumed the ref becomes 16, not 25.
                offset.element = (captureField2 as ScrollAnimator).consume(x - previous) + previous
            }
            else -> {
                val dragState = captureField0 as DragStateHolder
                // The same x is written to the holder's offset state and to the captured FloatRef,
                // then y goes to the delta state.
                dragState.offsetState.value = x
                (captureField2 as Ref.FloatRef).element = x
                dragState.deltaState.value = y
            }
        }
    }

    fun invoke(composer: Composer, changed: Int) {
        val modifierCompanion = Modifier
        // When the masked change bits equal 2 and the composer reports skipping, the whole body is
        // skipped and the group's stored content kept; any other bit pattern, or a non-skipping
        // composer, runs the selected body.
        if ((changed and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        when (captureField1) {
            2 -> {
                TextStyleProvider.provide(
                    captureField0 as TextAppearance,
                    captureField2 as Function2<Any?, Any?, Any?>,
                    composer,
                    0
                )
            }
            4 -> {
                androidx.activity.g_2.y(captureField0)
                throw NullPointerException()
            }
            6 -> {
                val content = captureField0 as Function4<Any?, Any?, Any?, Any?, Any?>
                val painter = captureField2 as VectorPainter
                // The content lambda receives the painter's viewport width and height as its first
                // two arguments.
                content(painter.vector.viewportWidth, painter.vector.viewportHeight, composer, 0)
            }
            7 -> {
                VectorRendering.renderVectorGroup(captureField0 as VectorGroup, captureField2 as Map<*, *>, composer, 64, 0)
            }
            8 -> {
                // The active flag is read from the node state on each pass and cast to Boolean, so
                // the state must hold one.
                val active = (captureField0 as NodeState).active.value as Boolean
                val content = captureField2 as Function2<Any?, Any?, Any?>
                val impl = composer as ComposerImpl
                impl.Z(active)
                // changed stores the flag and reports whether it differs from the last
                // composition; that difference decides below between skipping and deactivating.
                val activeChanged = impl.changed(active)
                if (active) {
                    content(composer, 0)
                } else {
                    // Deactivation requires that the group has emitted no nodes yet; otherwise a
                    // runtime error is raised.
                    if (impl.groupNodeCount != 0) {
                        RuntimeUtils.composeRuntimeError("No nodes can be emitted before calling dactivateToEndGroup")
                        throw NullPointerException()
                    }
                    // While inserting there is nothing stored to deactivate, so an inactive group
                    // is simply left empty.
                    if (!impl.inserting) {
                        if (!activeChanged) {
                            // The flag was already false last time, so the stored contents stay
                            // deactivated and the reader jumps past them.
                            impl.skipReaderToGroupEnd()
                        } else {
                            // Deactivate every node and remembered slot of the group instead of removing them
                            val start = impl.reader.currentGroup
                            val end = impl.reader.currentEnd
                            var group = start
                            // Walks every group from the current one to the end of the enclosing
                            // group, recording changes to apply later rather than changing
                            // anything now.
                            while (group < end) {
                                if (impl.reader.isNode(group)) {
                                    val node = impl.reader.node(group)
                                    // Only nodes that implement the lifecycle callback get a
                                    // deactivate change; other nodes produce none.
                                    if (node is ComposeNodeLifecycleCallback) {
                                        impl.record(NodeDeactivateChange(0, node))
                                    }
                                }
                                val reader = impl.reader
                                val slotsStart = ComposeSupport.slotAnchor(reader.groups, group)
                                val next = group + 1
                                val table = reader.table
                                // A group's slots end where the next group's data begins
                                val slotsEnd = if (next < table.groupsSize) table.groups[next * 5 + 4] else table.slotsSize
                                // Each group takes five ints in groups, and slotsEnd reads index 4
                                // of the next group's entry, or slotsSize for the last group;
                                // example: for group 3, next is 4 and the bound is groups[24].
                                for (slot in slotsStart until slotsEnd) {
                                    val index = slot - slotsStart
                                    val data = reader.slots[slot]
                                    val change: SlotTableChange
                                    // Remembered observers are recorded with kind 0, and the
                                    // reader is first moved to their group so the change refers to
                                    // it.
                                    if (data is RememberObserverHolder) {
                                        impl.reader.reposition(group)
                                        change = SlotTableChange(data, group, index, 0)
                                    } else {
                                        // Slots that are neither remembered observers nor
                                        // recompose scopes are skipped and produce no change.
                                        if (data !is RecomposeScopeImpl) {
                                            continue
                                        }
                                        // A scope still attached to an owner is detached: the
                                        // owner is flagged as having changed scopes and the scope
                                        // drops its owner and its tracked values and states.
                                        val owner = data.owner
                                        if (owner != null) {
                                            owner.scopesChanged = true
                                            data.owner = null
                                            data.trackedValues = null
                                            data.trackedStates = null
                                        }
                                        impl.reader.reposition(group)
                                        // Recompose scopes are recorded with kind 1, set apart
                                        // from remembered observers.
                                        change = SlotTableChange(data, group, index, 1)
                                    }
                                    impl.recordSlotTableOperation(false, change)
                                }
                                group = next
                            }
                            // Pending invalidations that fall inside the walked range are removed
                            // along with it.
                            RuntimeUtils.removeRange(impl.invalidations, start, end)
                            // The walk leaves the reader wherever the last reposition put it;
                            // returning to start before skipToGroupEnd ends the pass just past the
                            // whole range.
                            impl.reader.reposition(start)
                            impl.reader.skipToGroupEnd()
                        }
                    }
                }
                // Leaving the group that reuse started at turns reuse off, so it does not carry
                // past that group.
                if (impl.reusing && impl.reader.parent == impl.reusingGroup) {
                    impl.reusingGroup = -1
                    impl.reusing = false
                }
                // This end runs on every path, active or inactive, inserting or not.
                impl.end(false)
            }
            9 -> {
                CommonWidgets.KeyValueText(captureField0 as String, captureField2 as String, composer)
            }
            10 -> {
                val choice = captureField0 as MutableState
                val options = captureField2 as Array<Any?>
                // Each option maps to its toString label, so equal options collapse to one entry;
                // the first lambda is empty and the other parameters stay null or zero.
                Panels.Panel(
                    {},
                    // The buttons: one choice an option, the captured state holding the chosen one.
                    { buttonsComposer: Any?, _: Any? ->
                        ChartUtils.showChoiceField(
                            null, null, choice.value, options.associateWith { it.toString() },
                            object : functions.Evaluator {
                                // Selecting an option writes it straight into the captured state,
                                // which is the value the field is given as chosen on the next
                                // pass.
                                override fun invoke(p1: Any?): Any? = Unit.also { choice.value = p1 }
                            }, null, buttonsComposer as Composer, 0, 0
                        )
                    },
                    null, null, null, null, 0L, 0L, null, composer,
                    6, 508
                )
            }
            11 -> {
                val popupLayout = captureField0 as PopupLayout
                // The position lambda receives the popup layout, and the last argument is 1.0 once
                // canCalculatePosition is true and 0.0 before that.
                val modifier = androidx.compose.ui.draw.a_2.a(
                    androidx.compose.ui.layout.a_2.m(
                        CommonSupport.semantics(modifierCompanion, false, PopupSemanticsLambda.instance),
                        PopupPositionLambda(popupLayout, 1)
                    ),
                    if (popupLayout.canCalculatePosition) 1.0f else 0.0f
                )
                // The content lambda wraps the captured State and is composed inside the node
                // below.
                val content = na.i_2.F(composer, 606497925, PopupContentLambda(captureField2 as State, 2))
                val impl = composer as ComposerImpl
                // Groups open in this order: two replaceable groups, the reusable node, then the
                // content group; the four end calls below close them in reverse, with end(true)
                // closing the node.
                impl.startReplaceableGroup(1406149896)
                val measurePolicy = PopupMeasurePolicy.instance
                impl.startReplaceableGroup(-1323940314)
                // Density, layout direction and view configuration are read from composition
                // locals and pushed onto the node on each pass.
                val density = impl.consume(androidx.compose.ui.platform.g1_2.e) as Density
                val layoutDirection = impl.consume(androidx.compose.ui.platform.g1_2.k) as LayoutDirection
                val viewConfiguration =
                    impl.consume(androidx.compose.ui.platform.g1_2.p) as androidx.compose.ui.platform.j2_2
                val factory = UiNodeSetters.factory
                val materializer = androidx.compose.ui.layout.a_2.k(modifier)
                // The node can be emitted only under an Applier; any other applier is reported as
                // invalid.
                if (impl.applier !is Applier) {
                    ComposeSupport.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                // A fresh node is created from the factory during insertion; on recomposition the
                // existing node is used in place.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeSupport.updateNode(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
                ComposeSupport.updateNode(composer, density, UiNodeSetters.setDensity)
                ComposeSupport.updateNode(composer, layoutDirection, UiNodeSetters.setLayoutDirection)
                ComposeSupport.updateNode(composer, viewConfiguration, UiNodeSetters.setViewConfiguration)
                // The materializer runs after the four setters, on the node just created or
                // reused.
                materializer(SkippableUpdater(composer), composer, 0)
                impl.startReplaceableGroup(2058660585)
                // The content group sits inside the node, so the popup's children are emitted
                // under it.
                content(composer, 6)
                impl.end(false)
                impl.end(true)
                impl.end(false)
                impl.end(false)
            }
            12 -> {
                ComposeDestination.content(captureField0 as androidx.navigation.compose.ComposeNavigator.Destination, captureField2 as NavBackStackEntry, composer, 8)
            }
            13 -> {
                ChartUtils.EditorScreen(captureField0 as EditorViewModel, captureField2 as NavHostController, composer, 72)
            }
            14 -> {
                // The lab panel's body is nowhere in the tree: a panel that holds both view models.
                val viewModel = captureField0 as LabCodeViewModel
                ChartUtils.panel(composer, "LabPanel", captureField2 as EditorViewModel, ModifierElement.on(modifierCompanion, "lab", viewModel))
            }
            15 -> {
                val modifier = ScrollSupport.horizontalScroll(
                    modifierCompanion,
                    ScrollSupport.rememberScrollState(composer)
                )
                val viewModel = captureField0 as EditorViewModel
                val toolbarButton = captureField2 as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>
                // Same node pattern as the popup case: groups, a reusable node from the factory,
                // setters, materializer and a content group, all closed by endGroups at the end.
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(693286680)
                val measurePolicy = RowSupport.rowMeasurePolicy(Arrangements.start, Alignments.top, impl)
                impl.startReplaceableGroup(-1323940314)
                val density = impl.consume(androidx.compose.ui.platform.g1_2.e) as Density
                val layoutDirection = impl.consume(androidx.compose.ui.platform.g1_2.k) as LayoutDirection
                val viewConfiguration =
                    impl.consume(androidx.compose.ui.platform.g1_2.p) as androidx.compose.ui.platform.j2_2
                val factory = UiNodeSetters.factory
                val materializer = androidx.compose.ui.layout.a_2.k(modifier)
                if (impl.applier !is Applier) {
                    ComposeSupport.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // Reuse is switched off while the node's setters run and switched back on before
                // the modifier and children are composed.
                impl.reusing = false
                ComposeSupport.updateNode(impl, measurePolicy, UiNodeSetters.setMeasurePolicy)
                ComposeSupport.updateNode(impl, density, UiNodeSetters.setDensity)
                ComposeSupport.updateNode(impl, layoutDirection, UiNodeSetters.setLayoutDirection)
                ComposeSupport.updateNode(impl, viewConfiguration, UiNodeSetters.setViewConfiguration)
                impl.enableReusing()
                materializer(SkippableUpdater(impl), impl, 0)
                impl.startReplaceableGroup(2058660585)
                // The selection flow may be null; it is collected in its own group so the slot
                // layout is the same whether or not the flow exists.
                val selectionFlow: kotlinx.coroutines.flow.MutableStateFlow<*>? = viewModel.currentEffectsFlow
                impl.startReplaceableGroup(1082302302)
                val selectionState: State? = if (selectionFlow == null) {
                    null
                } else {
                    ComposeSupport.collectAsState(selectionFlow, null, impl, 1)
                }
                impl.end(false)
                // A missing flow gives a null selection, which is what the quick looks click
                // receives.
                val selection = if (selectionState != null) selectionState.value as Effect? else null
                val toolbar = viewModel.toolbarState
                // Both flags are collected as states, so a new value in either flow recomposes the
                // row; each value is cast to Boolean.
                val quickLooksAvailable = ComposeSupport.collectAsState(toolbar.quickLooksAvailable, null, impl, 1).value as Boolean
                val previousAvailable = ComposeSupport.collectAsState(toolbar.previousAvailable, null, impl, 1).value as Boolean
                val previousIcon = Icons.Filled.ArrowBack
                // The PREVIOUS click is passed whatever previousAvailable says; only the button's
                // color follows that flag.
                val previousClick = DebugStateLambda(viewModel, 6)
                val previousColor = na.e_2.r0(previousAvailable, impl)
                toolbarButton("PREVIOUS", previousIcon, previousClick, Color(previousColor), impl, 24582)
                val quickLooksClick = EffectNavBarClick(selection, viewModel, 0)
                var feedIcon = ComposeSupport.cachedDynamicFeed
                if (feedIcon == null) {
                    // Built once and cached
                    val builder = ImageVectorBuilder("Filled.DynamicFeed", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                    val fillType = VectorConstants.defaultFillType
                    val black = Color.Black
                    val firstFill = SolidColor(black)
                    val firstPath = PathBuilder()
                    firstPath.moveTo(8.0f, 8.0f)
                    firstPath.horizontalLineTo(6.0f)
                    firstPath.verticalLineToRelative(7.0f)
                    firstPath.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    firstPath.horizontalLineToRelative(9.0f)
                    firstPath.verticalLineToRelative(-2.0f)
                    firstPath.horizontalLineTo(8.0f)
                    firstPath.verticalLineTo(8.0f)
                    firstPath.close()
                    ImageVectorBuilder.addPath(builder, firstPath.nodes, firstFill)
                    val secondFill = SolidColor(black)
                    val secondPath = PathBuilder()
                    secondPath.moveTo(20.0f, 3.0f)
                    secondPath.horizontalLineToRelative(-8.0f)
                    secondPath.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    secondPath.verticalLineToRelative(6.0f)
                    secondPath.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    secondPath.horizontalLineToRelative(8.0f)
                    secondPath.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    secondPath.verticalLineTo(5.0f)
                    secondPath.curveTo(22.0f, 3.9f, 21.1f, 3.0f, 20.0f, 3.0f)
                    secondPath.close()
                    secondPath.moveTo(20.0f, 11.0f)
                    secondPath.horizontalLineToRelative(-8.0f)
                    secondPath.verticalLineTo(7.0f)
                    secondPath.horizontalLineToRelative(8.0f)
                    secondPath.verticalLineTo(11.0f)
                    secondPath.close()
                    ImageVectorBuilder.addPath(builder, secondPath.nodes, secondFill)
                    val thirdFill = SolidColor(black)
                    val thirdPath = PathBuilder()
                    thirdPath.moveTo(4.0f, 12.0f)
                    thirdPath.horizontalLineTo(2.0f)
                    thirdPath.verticalLineToRelative(7.0f)
                    thirdPath.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    thirdPath.horizontalLineToRelative(9.0f)
                    thirdPath.verticalLineToRelative(-2.0f)
                    thirdPath.horizontalLineTo(4.0f)
                    thirdPath.verticalLineTo(12.0f)
                    thirdPath.close()
                    ImageVectorBuilder.addPath(builder, thirdPath.nodes, thirdFill)
                    feedIcon = builder.build()
                    ComposeSupport.cachedDynamicFeed = feedIcon
                }
                // When quick looks are unavailable, the click does nothing, and the color follows
                // the same flag.
                val quickLooksAction: Any = if (quickLooksAvailable) quickLooksClick else ({})
                val quickLooksColor = na.e_2.r0(quickLooksAvailable, impl)
                toolbarButton("QUICK LOOKS", feedIcon, quickLooksAction, Color(quickLooksColor), impl, 24582)
                // The divider separates the two fixed buttons from the tool buttons that follow.
                CommonWidgets.Divider(0L, 0.0f, null, impl, 0, 7)
                // The tool list is collected as state, so the loop runs again over the new list
                // whenever the flow emits.
                for (tool in ComposeSupport.collectAsState(toolbar.tools, null, impl, 1).value as List<Any?>) {
                    val isNamed = tool is EditorTool
                    val namedTool = if (isNamed) tool as EditorTool else null
                    // Tools that are not EditorTool are labelled "?". The label is uppercased
                    // with the default locale, so the same name can come out differently between
                    // locales.
                    val name = namedTool?.name ?: "?"
                    val label = name.uppercase(Locale.getDefault())
                    // A tool's icon is looked up by its name.
                    val iconTool = if (isNamed) tool as EditorTool else null
                    val iconName = iconTool?.name
                    // The icon lookup gets its own group for the same slot alignment. A missing
                    // icon name or a null lookup falls back to the tools icon.
                    impl.startReplaceableGroup(1082303752)
                    // iconName is null exactly when the tool is not an EditorTool, so only named
                    // tools reach the asset lookup.
                    var icon: Any? = if (iconName == null) {
                        null
                    } else {
                        AssetFiles.iconFor((tool as EditorTool).name, impl)
                    }
                    impl.end(false)
                    if (icon == null) {
                        icon = Icons.Filled.Build
                    }
                    // A tool stands for its effect group: a click is the group's click.
                    val onClick = { viewModel.handleUiAction(UiEvent.UI_EFFECT_GROUP_CLICKED) }
                    // Tool buttons use the theme's content color, unlike the two fixed buttons,
                    // whose colors follow their availability flags.
                    val color = (impl.consume(ThemeLocals.colors) as ThemeColors).contentColor()
                    toolbarButton(label, icon, onClick, Color(color), impl, 24640)
                }
                // Closes the content group, the node and the two outer groups opened above, in
                // that order.
                GroupSupport.endGroups(impl, false, true, false, false)
            }
            16 -> {
                // The project view's body is nowhere in the tree: a panel that holds the project.
                ChartUtils.panel(composer, "ProjectContent", captureField0, ModifierElement.on(modifierCompanion, "project", captureField2))
            }
            17 -> {
                // Case 17 shows two flag labels, Log and Debug, bound to the session preference
                // flows; both share the captured handler and differ only in flow and key.
                val diagnostics = captureField0 as DiagnosticsViewModel
                val logToggle = diagnostics.sessionPrefs.logModeFlow
                val handler = captureField2
                ChartUtils.showFlagLabel("Log", null, logToggle, handler, PrefKeys.logMode, composer, 37382, 2)
                ChartUtils.showFlagLabel("Debug", null, diagnostics.sessionPrefs.debugModeFlow, handler, PrefKeys.debugMode, composer, 37382, 2)
            }
            else -> {
                // Reached by code 23: the captured notice is rebuilt with the same content and a
                // dismiss that advances the queue of captureField2's view model.
                val dialog = captureField0 as Notice
                val onDismiss = NoticeDismiss(captureField2 as EditorViewModel)
                val mainMessage = dialog.mainMessage
                val detail = dialog.subtitle
                val secondaryAction = dialog.secondaryAction
                val okAction = dialog.okAction
                val otherActions = dialog.otherActions
                // The copy passes okAction before secondaryAction in the constructor; every button
                // below uses this copy, not the captured notice.
                val notice = Notice(mainMessage, detail, okAction, secondaryAction, otherActions, onDismiss)
                // The notice dialog from its pieces: the message and subtitle, a button for each other action (MultiTask 3:
                // its action, then the dismiss; ComposeLambda 16 names it) and OK (MessageTask 8: the OK action, then the
                // dismiss; ComposeLambda 17 names it).
                val column = LayoutPolicies.columnMeasurePolicy(composer)
                // Lays out a full-width column in which the message is always shown and the
                // subtitle only when it is not null.
                LayoutPolicies.emit(composer, column, SizeModifiers.fillMaxWidth(modifierCompanion), { _: Any?, _: Any? ->
                    LayoutPolicies.leaf(composer, null, mainMessage)
                    if (detail != null) LayoutPolicies.leaf(composer, null, detail)
                    // Buttons keep the order of otherActions and the OK button comes last; with no
                    // other actions only OK is shown.
                    val buttons = otherActions.map { app.render.MultiTask(it, 3, notice) to animation.ComposeLambda(16, it) } +
                        (app.crop.manipulator.MessageTask(8, notice) to animation.ComposeLambda(17, notice))
                    // Each button gets its click task and its label lambda, is enabled, and leaves
                    // the other parameters null.
                    for ((onClick, label) in buttons) w.v0_2.c(onClick, null, true, null, null, null, null, null, null, label, composer, 0, 0)
                })
            }
        }
    }

    /**
     * Appends one EntryRow for the node to the captured list; captureField2 holds the state that
     * supplies the estimate's long argument.
     */
    fun addEntry(scope: GraphContext?, value: GraphNode) {
        val entries = captureField0 as ArrayList<Any?>
        val label = value.toString()
        // Depth is the path's node count minus one, and 0 when there is no scope. Example: a path
        // of three nodes gives depth 2.
        val depth = (if (scope != null) (scope as GraphPath).nodes.size else 1) - 1
        val kind = value.kind()
        val order = value.order
        // The state value is read as a Number and converted to Long, so an Int or Double state
        // works as well.
        val estimate = value.estimate(EstimateMode.standard, ((captureField2 as MutableState).value as Number).toLong())
        val flagged: Boolean?
        if (value.issues.isEmpty()) {
            val source = value.source
            flagged = if (source is ImageSource) {
                val info = source.info
                if (info != null && info.count > 0) true else null
            } else {
                null
            }
        } else {
            flagged = true
        }
        entries.add(EntryRow(label, depth, kind, order, estimate, flagged))
    }
}

/**
 * Dismisses the notice on show: the next queued notice becomes the current one (the pending pair's first), and
 * the queue keeps the rest.
 */
internal class NoticeDismiss(private val viewModel: EditorViewModel) : functions.Thunk {
    /**
     * Reads the queue from the second half of pendingPair and replaces the whole pair, dropping
     * the current notice. Example: queue [a, b] gives (a, [b]); an empty queue gives (null, []).
     */
    override fun invoke(): Any? {
        val queue = (viewModel.pendingPair.value as tuples.ValuePair).second as List<Any?>
        val next = queue.firstOrNull()
        viewModel.pendingPair.value = tuples.ValuePair(next, queue.drop(1))
        // The log entry is built from the new current notice, which is null when the queue was
        // empty.
        AppLogger.d("VModel", app.effects2.ActionTask(next, 11, viewModel))
        return Unit
    }
}

// Until EditorViewModel holds this field (asked of its owner): a toolbar over the editor's tools. A member
// of the same name takes over from this.
private val EditorViewModel.toolbarState: toolbar.ToolbarState get() = toolbar.ToolbarState(tools)
