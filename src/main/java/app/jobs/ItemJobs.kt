@file:JvmName("ItemJobs")

package app.jobs

import androidx.compose.runtime.MutableState
import app.selector.ItemPosition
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
