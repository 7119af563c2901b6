package app.selector

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.press.PressStateHandler

private suspend fun PointerInputScope.ObserveOnceEffect(
    canvasState: MutableState<Any?>
) {
    // onPress runs on every press down; onTap only for completed taps.
    detectTapGestures(
        onPress = PressStateHandler(canvasState),
        onTap = TapHandler
    )
}
