package app.selector

import androidx.compose.runtime.MutableState
import app.jobs.updateSelectionOnTransition
import kotlinx.coroutines.delay

// Advances the transition every 15 ms while it reports itself active, then clears it.
suspend fun TimedClearLoop(
    transitionFactory: MutableState<ItemTransition?>,
    index: Int,
    action: (Any?) -> Unit,
    canvasStart: MutableState<Any?>,
    canvasEnd: MutableState<Any?>,
    sampleTicks: MutableState<Any?>
) {
    do {
        val now = System.currentTimeMillis()
        val request = transitionFactory.value
        // A null transition or its activity check (onSelect) returning false both end the loop.
        val requestDone = request?.onSelect?.invoke(now) == true
        if (requestDone) {
            val req = transitionFactory.value
            if (req != null) {
                // The phase is sampled at the same now used for the activity check.
                val phase = req.offsetTransition.toFloat(now)
                updateSelectionOnTransition(index, action, canvasStart, canvasEnd, sampleTicks, phase, req.changeSelectionOnTransit)
            }
            // Waits only while active, so the final pass skips the delay.
            delay(15L)
        }
    } while (requestDone)
    // Cleared even when it was null or inactive on the first check.
    transitionFactory.value = null
}
