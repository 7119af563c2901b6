package app.press

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/** A press handler: [state] reads true from the press until the pointer is released or the press is cancelled. */
class PressStateHandler(val state: MutableState<Any?>) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        state.value = true
        scope.tryAwaitRelease()
        state.value = false
    }
}
