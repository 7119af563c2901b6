package app.selector

import androidx.compose.foundation.gestures.detectDragGestures
import app.cymevia.ui.DragSettleAction
import compose.runtime.internal.ReadableState
import kotlin.coroutines.Continuation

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

/** The job in the form its Java caller builds it, a pointer-input block (the continuation slot is unused). */
class DragSettleJob(
    private val key: Float,
    private val target: ReadableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Scope) -> Unit {
    override suspend fun invoke(scope: Scope) = DragSettleJob(scope, key, target)
}
