package app.selector

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.press.PressStateHandler
import compose.runtime.internal.Flag
import kotlin.coroutines.Continuation

private suspend fun PointerInputScope.ObserveOnceEffect(
    canvasState: Flag<Any?>
) {
    // onPress runs on every press down; onTap only for completed taps.
    detectTapGestures(
        onPress = PressStateHandler(canvasState),
        onTap = TapHandler
    )
}

/** The effect in the form its Java caller builds it, a pointer-input block (the continuation slot is unused). */
class ObserveOnceEffect(
    private val canvasState: Flag<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) = scope.ObserveOnceEffect(canvasState)
}
