/*
 * Runs a drag detector on this pointer scope, sending start, move and end to three callbacks that
 * share the canvasStart, canvasEnd and appState holders.
 */
package app.selector

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import app.callbacks.StateCallback

private suspend fun PointerInputScope.LaunchDecodeTask(
    canvasStart: MutableState<Any?>,
    canvasEnd: MutableState<Any?>,
    index: Int,
    sampleTicks: MutableState<Any?>,
    sampleAxis: MutableState<Any?>,
    canvasStartProperty: State<Any?>,
    action: (Any?) -> Unit,
    canvasEndProperty: State<Any?>,
    appState: MutableState<Any?>
) {
    // Built once, so every drag start in this detector goes to the same updater.
    val cb = SelectionStateUpdater(canvasStart, canvasEnd, index, sampleTicks, sampleAxis, canvasStartProperty)
    // Suspends until the pointer scope is cancelled; the end callback is built with the constant
    // 5.
    detectDragGestures(
        onDragStart = cb,
        onDrag = SelectionDragHandler(canvasEnd, action, canvasStart, canvasEndProperty, index, sampleTicks, sampleAxis, appState),
        onDragEnd = StateCallback(canvasEnd, canvasStart, appState, 5)
    )
}
