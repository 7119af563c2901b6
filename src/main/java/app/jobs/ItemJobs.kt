@file:JvmName("ItemJobs")

package app.jobs

import androidx.compose.runtime.MutableState
import app.render.UniformNameTransform
import app.selector.DurationLerp
import app.selector.ItemPosition
import app.selector.ItemTransition
import app.selector.TimedClearLoop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unit.FloatFormatter

/**
 * One frame of an item selector's running transition: the position moves to [phase] (dp), the offset
 * becomes the fractional index of the item under it, and with [changeSelection] that item is
 * selected through [onSelect] when it is not [index], the current one.
 */
fun updateSelectionOnTransition(
    index: Int,
    onSelect: (Any?) -> Unit,
    position: MutableState<Any?>,
    items: MutableState<Any?>,
    offset: MutableState<Any?>,
    phase: Float,
    changeSelection: Boolean
) {
    position.value = FloatFormatter(phase)
    val item = (items.value as List<*>).filterIsInstance<ItemPosition>().firstOrNull { phase >= it.from && phase <= it.to } ?: return
    offset.value = item.itemIndex + if (item.to > item.from) (phase - item.from) / (item.to - item.from) else 0f
    if (changeSelection && item.itemIndex != index) onSelect(item.itemIndex)
}

/** The item selector's offset: the fractional index of the item under its position. */
fun currentOffset(offset: MutableState<Any?>): Float = (offset.value as Number).toFloat()

/**
 * Moves the item selector to [target], a fractional item index: over DurationLerp's window, from the current
 * [position] to the same fraction of that item's span, which is then selected. The transition is started in
 * [scope] unless one runs already, which then carries on with this one.
 */
fun updateOffset(
    items: MutableState<Any?>,
    transition: MutableState<Any?>,
    position: MutableState<Any?>,
    scope: CoroutineScope,
    index: Int,
    onSelect: (Any?) -> Any?,
    offset: MutableState<Any?>,
    target: Float
) {
    val item = (items.value as List<*>).filterIsInstance<ItemPosition>().firstOrNull { it.itemIndex == target.toInt() } ?: return
    val lerp = DurationLerp(System.currentTimeMillis(), (position.value as FloatFormatter).value,
        item.from + (target - item.itemIndex) * (item.to - item.from))
    val idle = transition.value == null
    transition.value = ItemTransition(lerp, UniformNameTransform(2, lerp), item.itemIndex, true)
    if (idle) launchTransition(scope, transition, index, onSelect, position, items, offset)
}

/** Runs the selector's [transition] (TimedClearLoop) in [scope] until it ends. */
@Suppress("UNCHECKED_CAST")
fun launchTransition(
    scope: CoroutineScope,
    transition: MutableState<Any?>,
    index: Int,
    onSelect: (Any?) -> Any?,
    position: MutableState<Any?>,
    items: MutableState<Any?>,
    offset: MutableState<Any?>
): Job = scope.launch { TimedClearLoop(transition as MutableState<ItemTransition?>, index, { onSelect(it) }, position, items, offset) }
