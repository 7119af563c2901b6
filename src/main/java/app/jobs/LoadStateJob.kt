package app.jobs

import animation.Tracker
import app.dispatch.Gate
import app.dispatch.ScopeLaunchSuspend
import app.flow.Cleared
import app.flow.Emitter
import app.flow.Entry
import app.flow.Removed
import compose.runtime.internal.Flag
import compose.runtime.internal.ReadableState
import e1.ValueScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import t0.Offset

suspend fun ValueScope.loadState(ctx: CoroutineScope, holder: Flag, emitter: Emitter?, state: ReadableState) {
    val onTap = Tracker(state, 7)

    val pressScope = Gate(this)

    val onPress: suspend Gate.(Offset) -> Unit = { ts ->
        val timestamp = ts.value

        // drop a press that is still pending, then record the new one
        ctx.launch {
            (holder.value as Entry?)?.let { Removed(it) }?.let {
                emitter?.emit(it)

                holder.value = null
            }

            val newEvent = Entry(timestamp)

            emitter?.emit(newEvent)

            holder.value = newEvent
        }

        val cancelled = waitFor()

        ctx.launch {
            (holder.value as Entry?)?.also {
                val endEvent = if (cancelled) Cleared(it) else Removed(it)

                emitter?.emit(endEvent)

                holder.value = null
            }
        }
    }

    coroutineScope(ScopeLaunchSuspend(this, onPress, onTap, pressScope))
}
