// Stand-in (stubs/) for the pointer-input block of Compose foundation's clickable under its obfuscated name: handed on to
// detectTapGestures; a press is kept in pressState and sent to the interaction source (Press, then Release or Cancel),
// a tap calls the click callback (callbackState's Function1) with the offset packed as t0.c_2.
package app.jobs

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class n1_2(
    private val scope: CoroutineScope,
    private val pressState: compose.runtime.internal.b1_2,
    private val interactionSource: MutableInteractionSource,
    private val callbackState: compose.runtime.internal.r2_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerScope: PointerInputScope) {
        pointerScope.detectTapGestures(
            onPress = { offset ->
                val press = PressInteraction.Press(offset)
                pressState.setValue(press)
                interactionSource.emit(press)
                val released = tryAwaitRelease()
                pressState.setValue(null)
                interactionSource.emit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press))
            },
            onTap = { offset ->
                @Suppress("UNCHECKED_CAST")
                (callbackState.getValue() as (Any?) -> Any?)(t0.c_2(t0.c_2.pack(offset.x, offset.y)))
            }
        )
    }
}
