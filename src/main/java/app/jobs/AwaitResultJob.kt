/*
 * For each gesture, calls state.onDown when the first pointer goes down, waits until that same
 * pointer is no longer pressed, and then calls state.onUp.
 */
package app.jobs

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun awaitResult(scope: PointerInputScope, state: JobState) {
    scope.awaitEachGesture {
        val value = awaitFirstDown()

        val timestamp = value.uptimeMillis

        state.onDown()

        // keep waiting while the pointer that went down is still pressed
        while (awaitPointerEvent().changes.any {
                it.id == value.id && it.pressed
            }
        ) {
        }

        // Also reached if an event carries no change for that pointer id, because any() is then
        // false.
        state.onUp()
    }
}
