/*
 * Detects taps on this pointer scope: presses go to a PressStateHandler over canvasState, and
 * completed taps go to TapHandler.
 */
package app.selector

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.press.PressStateHandler
import compose.runtime.internal.Flag

suspend fun PointerInputScope.ObserveOnceEffect(
    canvasState: Flag<Any?>
) {
    detectTapGestures(
        onPress = PressStateHandler(canvasState),
        onTap = TapHandler
    )
}

