@file:JvmName("UiUtilsKt")
@file:JvmMultifileClass

package app.imagefx.ui

import app.colorpicker.ChartUtils
import app.debug.ui.ComponentTracker
import app.debug.ui.ComposableSingletons
import app.effects2.ItemSelector
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import layout.LayoutPolicies
import ui.ModifierCompanion

/**
 * The debug menu's "UI Tests" screen (route "uitests"), given the editor's event bus: the item selector that its
 * buttons send their test ids to (ComponentTracker kinds 0 to 5, and the grad selector's for any other), each button
 * with its label of ComposableSingletons; under them the demo of the id that the selector holds (DebugTestLambda 1),
 * composed again when the selector sends another.
 */
@Composable
fun UiTestsScreen(selector: ItemSelector) {
    val selected = selector.itemSelectFlow.collectAsState()
    val composer = currentComposer as e0.i_2
    val labels = listOf(ComposableSingletons.gradSelectorLambda, ComposableSingletons.debugTexturesLambda,
        ComposableSingletons.memSizeLambda, ComposableSingletons.allocateLambda, ComposableSingletons.importLambda,
        ComposableSingletons.cancelLambda, ComposableSingletons.gradSelectorButtonLambda)
    LayoutPolicies.emit(composer, LayoutPolicies.columnMeasurePolicy(composer), ModifierCompanion.INSTANCE,
        { c: Any?, _: Any? ->
            labels.forEachIndexed { kind, label ->
                w.v0_2.c(ComponentTracker(selector, kind), null, true, null, null, null, null, null, null, label,
                    composer, 0, 0)
            }
            ComposableSingletons.testSelectorLambda.invoke(selected.value, c, 0)
        })
}

// The component demos of the debug screen (DebugTestLambda's selector content, one per test id that the
// item selector sends: ComponentTracker). But for NUMSELECT's, their bodies are nowhere in the tree: each is a panel
// node named by its test id (see ChartUtils.panel).

fun ParameterValuePanel(composer: e0.i_2, changed: Int) = ChartUtils.panel(composer, "GRADSELECTOR", null, null)

fun CounterDemo(composer: e0.i_2, changed: Int) = ChartUtils.panel(composer, "TWOSTATECONTAINER", null, null)

fun ToggleOptionsPanel(composer: e0.i_2, changed: Int) = ChartUtils.panel(composer, "EXPAND", null, null)

fun CountChips(composer: e0.i_2, changed: Int) = ChartUtils.panel(composer, "EXPAND2", null, null)

fun VerbsDemo(composer: e0.i_2, changed: Int) = ChartUtils.panel(composer, "SWIPETODISMISS", null, null)

/**
 * The "NUMSELECT" demo: the number selector (graphics.ColorFilters.renderSelector) of an aspect ratio, from app.debug.ui's
 * pieces: a log scale (NaturalLogLambda, ExpFunction2), one grid step up or down (FloorStepLambda, CeilStepLambda) and
 * the known ratios' names (TickLabelFunction). It starts at the aspect ratio parameter's default, within its range, at
 * the pickers' default scale (2); the selector's changes are kept and shown.
 */
@Suppress("UNCHECKED_CAST")
fun AdjustmentSliders(composer: e0.i_2, changed: Int) {
    val param = expr.EffectParameters.aspectRatioParam
    val range = param.attributes.range() as ta.a_2
    val selected = runtime.ComposeRuntime.remember(composer) { mutableStateOf((param.value as Number).toDouble() to 2.0) }
        as MutableState<Pair<Double, Double>>
    val model = app.selector.NumberSelectorModel(param.getDisplayName(), selected.value.first, selected.value.second, range, range,
        emptyMap<Any, Any>(), 0.0001, range.m() - range.j(), app.debug.ui.NaturalLogLambda.INSTANCE, app.debug.ui.ExpFunction2.INSTANCE,
        app.debug.ui.FloorStepLambda.INSTANCE, app.debug.ui.CeilStepLambda.INSTANCE, null, null, null, app.debug.ui.TickLabelFunction.INSTANCE)
    graphics.ColorFilters.renderSelector(null, model, ma.n_2 { value, scale ->
        selected.value = (value as Number).toDouble() to (scale as Number).toDouble()
    }, composer, 0)
}

fun ChipRowPanel(composer: e0.i_2, changed: Int) = ChartUtils.panel(composer, "ITEMSELECT3", null, null)
