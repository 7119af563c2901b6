package app.press

import androidx.compose.foundation.gestures.PressGestureScope
import compose.runtime.internal.Flag
import androidx.compose.ui.geometry.Offset

/** A press handler: [state] reads true from the press until the pointer is released or the press is cancelled. */
class PressStateHandler(val state: Flag<Any?>) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        state.setValue(true)
        scope.tryAwaitRelease()
        state.setValue(false)
    }
}
