/*
 * Sets up tap detection on a pointer input. A tap calls whatever lambda state holds at that
 * moment. Each press emits PressInteraction events to the optional emitter on ctx and keeps the
 * pending press in holder, so a later press or the press's end can find it.
 */
package app.jobs

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun PointerInputScope.loadState(ctx: CoroutineScope, holder: MutableState<Any?>, emitter: MutableInteractionSource?, state: State<() -> Unit>) {
    val onTap: (Offset) -> Unit = { state.value() }

    // Two launches on ctx emit the start and end of a press, so emitting never blocks gesture
    // handling. Between them, tryAwaitRelease suspends until the press ends.
    val onPress: suspend PressGestureScope.(Offset) -> Unit = { ts ->
        // drop a press that is still pending, then record the new one
        ctx.launch {
            (holder.value as PressInteraction.Press?)?.let { PressInteraction.Cancel(it) }?.let {
                emitter?.emit(it)

                // Cleared only when a pending press existed; the new press is stored just below.
                holder.value = null
            }

            val newEvent = PressInteraction.Press(ts)

            emitter?.emit(newEvent)

            holder.value = newEvent
        }

        val cancelled = tryAwaitRelease()

        ctx.launch {
            (holder.value as PressInteraction.Press?)?.also {
                // tryAwaitRelease returns true on a normal release, so a true value emits Release
                // and false emits Cancel.
                val endEvent = if (cancelled) PressInteraction.Release(it) else PressInteraction.Cancel(it)

                emitter?.emit(endEvent)

                holder.value = null
            }
        }
    }

    // onPress runs for every press, and onTap only for those that end as a tap.
    detectTapGestures(onPress = onPress, onTap = onTap)
}
