/*
 * Listens for drag gestures on the scope and passes every drag event to a handler built from the
 * offset, selecting and loading states. For each event, the pointer's current and previous
 * positions and the drag amount are packed from their x and y values. They are passed with the
 * pressed flag.
 */
package app.selector

import androidx.compose.foundation.gestures.detectDragGestures
import app.cymevia.ui.MediaScreenHandler
import compose.runtime.internal.b1_2
import compose.runtime.internal.ReadableState

suspend fun ScrollSettleJob(
    scope: Scope,
    currentOffsetState: ReadableState<Any?>,
    selectingState: ReadableState<Any?>,
    loadingState: b1_2
) {
    val handler = MediaScreenHandler(currentOffsetState, selectingState, loadingState, 4)
    // The handler reads the change and the drag as the boxed pointer change and offset.
    scope.detectDragGestures { change, dragAmount ->
        handler.C(
            e1.q_2(t0.c_2.pack(change.position.x, change.position.y), t0.c_2.pack(change.previousPosition.x, change.previousPosition.y), change.pressed),
            t0.c_2(t0.c_2.pack(dragAmount.x, dragAmount.y))
        )
    }
}

