@file:JvmName("UiUtilsKt")
@file:JvmMultifileClass
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.imagefx.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.delayed.ContentLambda2
import app.effects2.NodeOperation
import app.effects2.ParamItem
import app.effects2.SliderOperation
import app.expr.ui.ActionHandler
import w.v0_2

// The parameter bar's entry, in its own part of the UiUtilsKt facade (the Kotlin picker rows and the Java restart
// lambda ShapeContent call it).

/**
 * One parameter's entry in the parameter bar: its text in a box of the given size, outlined while it is [selected],
 * tinted while the touch target is on it ([touched]) and dimmed when its group is cut short ([truncated]). A tap
 * runs [onClick], the bar action, and picks the entry (its provider) when that answers false (ActionHandler); a long
 * press runs [onClear]. [selection] is the composable that reads the operation the entry edits;
 * while that is the entry's own, its dropdown shows.
 * The callbacks may return anything, so that the Java restart lambda can hand its own function values on.
 */
@JvmName("ParameterPicker")
@Composable
fun ParameterPicker(
    itemWidth: Dp,
    itemHeight: Dp,
    item: ParamItem,
    group: String?,
    onClick: () -> Any?,
    truncated: Boolean,
    selected: Boolean,
    touched: Boolean,
    onClear: () -> Any?,
    selection: (Any?, Any?) -> Any?,
) {
    val operation = selection(currentComposer, 0) as NodeOperation?
    val colors = MaterialTheme.colors
    Box(
        Modifier.size(itemWidth, itemHeight)
            .background(if (touched) colors.primary.copy(alpha = 0.3f) else Color.Transparent)
            .border(if (selected) 2.dp else 0.dp, colors.secondary)
            .alpha(if (truncated) 0.6f else 1f)
            .combinedClickable(onClick = { ActionHandler(ma.a_2 { onClick() }, item, 0).p() }, onLongClick = { onClear() }),
        contentAlignment = Alignment.Center,
    ) {
        Text(item.text, color = colors.onSurface, maxLines = 2)
        // The entry's dropdown (ContentLambda2 kind 2) while the operation is its own: the options of the dropdown
        // model; choosing one sets it, then onClear closes the dropdown.
        v0_2.g(operation?.id == item.itemId, onClear, null, 0L, null, ContentLambda2(0, 2, item, ma.a_2 { onClear() }, selection),
            currentComposer as e0.i_2, 0, 0)
        // A number parameter's entry shows its number selector while its operation is the entry's own.
        if (operation is SliderOperation && operation.id == item.itemId) {
            NumberParameterSelector(operation)
        }
    }
}

/**
 * The number selector (graphics.ColorFilters.renderSelector) of a picked number parameter, the SliderOperation of
 * AddEffectAction 1: its value within the parameter's definition range (its standard range shown), at the scale of its sliderWidth until a pinch changes
 * it (the state that NumberSelectorHandler keeps). The mode that withDefaultMode gives (EmptyProcedure) puts it on a
 * log scale (LogFunction, ExpFunction) stepping one grid step (RoundingFunction); an Int parameter steps by one
 * (IncrementFunction, DecrementFunction, RintFunction); "radians as degrees" shows it in degrees (PercentFormatter),
 * which NumberSelectorHandler turns back; an "aspect ratio" is marked and named at the known ratios (AspectRatioMarkFactoryRef,
 * LabelLookup). A change goes through NumberSelectorHandler to the operation's evaluator.
 */
@Composable
fun NumberParameterSelector(operation: SliderOperation) {
    val composer = currentComposer as e0.i_2
    val scope = remember(operation) { runtime.ComposeRuntime.compositionScope(composer) }
    val log = operation.sliderScale is expr.EmptyProcedure
    val whole = (operation.evaluator as? app.effects2.NumericPickerHandler)?.mode == 1
    val unit = if (operation.initialValue == "radians as degrees") 180.0 / Math.PI else 1.0
    val scale = remember(operation) { compose.runtime.internal.Flag<Any?>(operation.step * unit) }
    val ratio = operation.initialValue == "aspect ratio"
    val range = inUnit(operation.definitionRange, unit)
    val model = app.selector.NumberSelectorModel(operation.label, (operation.compute() as Number).toDouble() * unit,
        (scale.value as Number).toDouble(), range, inUnit(operation.standardRange, unit), emptyMap<Any, Any>(), 0.0001,
        range.m() - range.j(), if (log) app.expr.ui.LogFunction.INSTANCE else app.effects2.ValueMapper.Mapper16,
        if (log) app.expr.ui.ExpFunction.INSTANCE else app.effects2.ValueMapper.Mapper17,
        if (log) app.expr.ui.RoundingFunction(if (whole) 1.0 else 0.0, 0) else if (whole) app.expr.ui.IncrementFunction.INSTANCE
        else app.selector.IconLambda.RoundDownToStep,
        if (log) app.expr.ui.RoundingFunction(if (whole) 1.0 else 0.0, 1) else if (whole) app.expr.ui.DecrementFunction.INSTANCE
        else app.selector.IconLambda.RoundUpToStep,
        if (ratio) app.expr.ui.AspectRatioMarkFactoryRef.INSTANCE else null, null, if (whole) app.expr.ui.RintFunction.INSTANCE else null,
        if (unit != 1.0) app.expr.ui.PercentFormatter.INSTANCE else if (ratio) app.expr.ui.LabelLookup.INSTANCE else null)
    graphics.ColorFilters.renderSelector(null, model, app.expr.ui.NumberSelectorHandler(scope, scale, unit,
        app.effects2.NumberSelection { operation.evaluator.invoke(it) }), composer, 0)
}

/** A parameter's range in the unit that its selector shows. */
private fun inUnit(range: Any?, unit: Double) = (range as ta.d_2).let {
    ta.a_2((it.j() as Number).toDouble() * unit, (it.m() as Number).toDouble() * unit)
}
