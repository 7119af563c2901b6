/*
 * Turns (time, visible) pairs into prompt states: false emits UnlockEffectPrompt at once; true
 * emits Invisible, then Visible after 400 ms unless a later true pair arrives.
 */
package app.effects2

import app.ui2.MutableLong
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class VisibilityDelayFlow(
    private val upstream: FlowCollector<EffectPromptVisibility>,
    private val lastVisTime: MutableLong
) : FlowCollector<Pair<Long, Boolean>> {
    override suspend fun emit(value: Pair<Long, Boolean>) {
        val timeCheck = value.first.toLong()
        val isVisible = value.second
        if (!isVisible) {
            upstream.emit(EffectPromptVisibility.UnlockEffectPrompt)
            return
        }
        // A later true pair overwrites this stamp, so with stamps 5 then 7 arriving during the
        // wait, only 7 reaches Visible.
        lastVisTime.value = timeCheck
        upstream.emit(EffectPromptVisibility.Invisible)
        delay(400)
        // Only show the prompt if no newer value arrived during the delay.
        if (lastVisTime.value == timeCheck) {
            upstream.emit(EffectPromptVisibility.Visible)
        }
    }
}
