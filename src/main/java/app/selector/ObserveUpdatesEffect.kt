package app.selector

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope

private suspend fun PointerInputScope.ObserveUpdatesEffect(
    action: State<() -> Unit>,
    canvasStart: MutableState<Any?>,
    canvasEnd: MutableState<Any?>,
    sampleTicks: MutableState<Any?>,
    index: Int,
    scheduler: (Any?) -> Unit,
    frameLength: MutableState<Any?>,
    transitionFactory: MutableState<Any?>
) {
    // Read once, so a later change to action is not seen by this detector.
    val onDragEnd = action.value
    val cb = ClickHandler(this, canvasStart, canvasEnd, sampleTicks, index, scheduler, frameLength, transitionFactory)
    // Suspends while pointer input lasts; each drag movement goes to ClickHandler.
    detectDragGestures(onDragEnd = onDragEnd, onDrag = cb)
}
