package app.selector

import androidx.compose.foundation.gestures.detectDragGestures
import app.cymevia.ui.DragSettleAction
import compose.runtime.internal.ReadableState

suspend fun DragSettleJob(
    scope: Scope,
    key: Float,
    target: ReadableState<Any?>
) {
    // Settles the drag through the panel; the drag's end does nothing.
    scope.detectDragGestures(
        onDragEnd = { NoOpUnitAction.INSTANCE.invoke() }, onDrag = DragSettleAction(
            scope = scope,
            key = key,
            resultsState = target
        )
    )
}

