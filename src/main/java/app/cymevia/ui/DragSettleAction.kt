package app.cymevia.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import compose.runtime.internal.ReadableState

/**
 * The drag handler of a full-width box [key] dp wide: each horizontal move, in dp as a fraction of that width,
 * goes to the (Float) -> Unit callback that [resultsState] holds; the change is consumed.
 */
class DragSettleAction(val scope: PointerInputScope, val key: Float, val resultsState: ReadableState<Any?>) :
    (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        val fraction = with(scope) { dragAmount.x.toDp().value } / key
        @Suppress("UNCHECKED_CAST")
        (resultsState.value as (Any?) -> Any?)(fraction)
    }
}
