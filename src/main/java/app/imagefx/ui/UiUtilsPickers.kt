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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.delayed.ContentLambda2
import app.effects2.NodeOperation
import app.effects2.ParamItem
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
    }
}
