/*
 * Sets up horizontal drag detection for the selector. A reset handler runs when a drag ends, and a
 * change handler runs on every horizontal move. Both handlers are given the same loading,
 * selecting, center, velocity and transition state objects and the same item samples.
 */
package app.selector

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import app.ui2.BitmapInfoHolder
import compose.runtime.internal.Flag
import compose.runtime.internal.ReadableState
import kotlinx.coroutines.CoroutineScope

suspend fun SelectorSetupJob(
    currentOffsetState: Flag<Any?>,
    selectingState: Flag<Any?>,
    scope: CoroutineScope,
    items: BitmapInfoHolder,
    decay: Float,
    centerPosition: Flag<Any?>,
    velocityState: Flag<Any?>,
    loadingState: Flag<Any?>,
    transitionState: ReadableState<Any?>,
    resultsState: ReadableState<Any?>,
    scope2: Scope
) {
    // The reset handler also takes the offset state, coroutine scope, decay and results state,
    // which the change handler does not get.
    val selectingReset =
        SelectingReset(
            currentOffsetState,
            selectingState,
            scope,
            items,
            decay,
            centerPosition,
            velocityState,
            loadingState,
            transitionState,
            resultsState
        )
    // The change handler is built once and reused for every drag event of this gesture detection.
    val selectingChange =
        SelectingChangeHandler(
            loadingState,
            items,
            selectingState,
            centerPosition,
            velocityState,
            transitionState
        )
    // No start handler is set; only the end (reset) and drag (change) handlers are registered, with the
    // default cancel handler.
    scope2.detectHorizontalDragGestures(
        onDragEnd = { selectingReset.invoke() },
        onHorizontalDrag = { change, dragAmount -> selectingChange.invoke(change, dragAmount) }
    )
}
