// Stand-in (stubs/) for the pointer-input block of Compose foundation's draggable under its shrunk name: while enabled,
// each gesture whose first down passes canDrag starts at once (startImmediately) or after the touch slop along the
// orientation, then sends Started, a Delta for the distance past the slop and one per move (all negated when
// reverseDirection), and Stopped with the tracked velocity, or Cancelled, into the drag loop's channel (u0_2).
package app.dispatch

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitHorizontalTouchSlopOrCancellation
import androidx.compose.foundation.gestures.awaitVerticalTouchSlopOrCancellation
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import kotlinx.coroutines.channels.SendChannel
import kotlin.coroutines.Continuation

class x0_2(
    private val enabled: Boolean,
    private val canDrag: e0.b1_2,
    private val startImmediately: e0.b1_2,
    private val orientation: o.f1_2,
    private val channel: SendChannel<Any?>,
    private val reverseDirection: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (PointerInputScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(pointerScope: PointerInputScope) {
        if (!enabled) return
        val sign = if (reverseDirection) -1f else 1f
        val vertical = orientation == o.f1_2.Vertical
        pointerScope.awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false)
            if ((canDrag.value as (Any?) -> Any?)(down) != true) return@awaitEachGesture
            var overSlop = 0f
            val start = if ((startImmediately.value as () -> Any?)() == true) down
                else if (vertical) awaitVerticalTouchSlopOrCancellation(down.id) { change, over -> change.consume(); overSlop = over }
                else awaitHorizontalTouchSlopOrCancellation(down.id) { change, over -> change.consume(); overSlop = over }
            if (start == null) return@awaitEachGesture
            val tracker = VelocityTracker()
            tracker.addPointerInputChange(down)
            channel.trySend(DragEvent.Started(t0.c_2.pack(down.position.x, down.position.y)))
            if (overSlop != 0f) {
                channel.trySend(DragEvent.Delta(if (vertical) t0.c_2.pack(0f, sign * overSlop) else t0.c_2.pack(sign * overSlop, 0f)))
            }
            val onMove = { change: PointerInputChange ->
                tracker.addPointerInputChange(change)
                val delta = change.positionChange()
                change.consume()
                channel.trySend(DragEvent.Delta(t0.c_2.pack(sign * delta.x, sign * delta.y)))
                Unit
            }
            val ended = if (vertical) verticalDrag(start.id, onMove) else horizontalDrag(start.id, onMove)
            if (ended) {
                val velocity = tracker.calculateVelocity()
                channel.trySend(DragEvent.Stopped(sign * if (vertical) velocity.y else velocity.x))
            } else {
                channel.trySend(DragEvent.Cancelled)
            }
        }
    }
}
