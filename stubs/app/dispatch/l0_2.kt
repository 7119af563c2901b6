// Stand-in (stubs/) for Compose foundation's draggable DragLogic under its shrunk name: at a drag's start it ends a
// drag interaction still held, sends a new DragInteraction.Start and calls onDragStarted(scope, start point); at its
// stop or cancel it sends Stop or Cancel and calls onDragStopped(scope, velocity), 0 on a cancel.
package app.dispatch

import androidx.compose.foundation.interaction.DragInteraction
import kotlinx.coroutines.CoroutineScope

class l0_2(
    private val onDragStarted: ma.o_2,
    private val onDragStopped: ma.o_2,
    private val dragStartInteraction: e0.b1_2,
    private val interactionSource: p.m_2?
) {
    suspend fun processDragStart(scope: CoroutineScope, event: DragEvent.Started) {
        (dragStartInteraction.value as DragInteraction.Start?)?.let { interactionSource?.emit(DragInteraction.Cancel(it)) }
        val interaction = DragInteraction.Start()
        interactionSource?.emit(interaction)
        dragStartInteraction.setValue(interaction)
        @Suppress("UNCHECKED_CAST")
        (onDragStarted as suspend (CoroutineScope, Any?) -> Any?)(scope, t0.c_2(event.startPoint))
    }

    suspend fun processDragStop(scope: CoroutineScope, velocity: Float) {
        (dragStartInteraction.value as DragInteraction.Start?)?.let {
            interactionSource?.emit(DragInteraction.Stop(it))
            dragStartInteraction.setValue(null)
        }
        @Suppress("UNCHECKED_CAST")
        (onDragStopped as suspend (CoroutineScope, Any?) -> Any?)(scope, velocity)
    }

    suspend fun processDragCancel(scope: CoroutineScope) {
        (dragStartInteraction.value as DragInteraction.Start?)?.let {
            interactionSource?.emit(DragInteraction.Cancel(it))
            dragStartInteraction.setValue(null)
        }
        @Suppress("UNCHECKED_CAST")
        (onDragStopped as suspend (CoroutineScope, Any?) -> Any?)(scope, 0f)
    }
}
