package app.selector

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import app.cache2.BufferHolder
import app.jobs.updateSelectionOnTransition
import unit.FloatFormatter

/**
 * One drag step of the item selector (ObserveUpdatesEffect's onDrag): a running transition stops, the
 * step in dp is kept in [samples] (a BufferHolder, whose largest step the release reads as the fling
 * speed), and the [position] moves against the finger; the item under it gives the [offset] and is
 * selected through [onSelect].
 */
class ClickHandler(
    private val scope: PointerInputScope,
    private val position: MutableState<Any?>,
    private val items: MutableState<Any?>,
    private val offset: MutableState<Any?>,
    private val index: Int,
    private val onSelect: (Any?) -> Unit,
    private val samples: MutableState<Any?>,
    private val transition: MutableState<Any?>
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        transition.value = null
        val step = with(scope) { dragAmount.x.toDp().value }
        (samples.value as BufferHolder).buffer.add(step)
        updateSelectionOnTransition(index, onSelect, position, items, offset, (position.value as FloatFormatter).value - step, true)
    }
}
