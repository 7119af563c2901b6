// Stand-in (stubs/) for the drag loop of Compose foundation's draggable under its shrunk name (its LaunchedEffect):
// takes the pointer input's events from the channel; from a start to a stop or cancel it moves the state by each
// delta along the orientation, with the drag logic (the latest, from dragLogic's state) told of the start and end.
package app.dispatch

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

class u0_2(
    private val channel: ReceiveChannel<Any?>,
    private val state: a1_2,
    private val dragLogic: e0.b1_2,
    private val orientation: o.f1_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            var event = channel.receive()
            if (event !is DragEvent.Started) continue
            (dragLogic.value as l0_2).processDragStart(scope, event)
            try {
                while (event !is DragEvent.Stopped && event !is DragEvent.Cancelled) {
                    if (event is DragEvent.Delta) {
                        state.dragBy(if (orientation == o.f1_2.Vertical) t0.c_2.e(event.delta) else t0.c_2.d(event.delta))
                    }
                    event = channel.receive()
                }
            } catch (e: CancellationException) {
                event = DragEvent.Cancelled
            }
            val logic = dragLogic.value as l0_2
            if (event is DragEvent.Stopped) logic.processDragStop(scope, event.velocity) else logic.processDragCancel(scope)
        }
    }
}
