/*
 * Runs VisibilityDelayFlow through three selections and records each EffectPromptVisibility that
 * it passes to its collector. The first two selections overlap in time and the last one is a
 * deselection. The recorded list must match the expected order exactly.
 */
package app.effects2

import app.ui2.MutableLong
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class EditorFlowTimingTest {

    @Test
    fun thePromptShowsOnlyForTheLastSelectionAndUnlocksAtOnce() = runBlocking {
        val states = mutableListOf<EffectPromptVisibility>()
        val prompt = VisibilityDelayFlow(FlowCollector { states.add(it) }, MutableLong())
        // This emit is launched without being joined, so its wait is still running when the second
        // selection arrives.
        val first = launch { prompt.emit(1L to true) }
        delay(100)
        // Run at once, so the second selection lands within the first's delay however late this thread wakes up.
        launch(start = CoroutineStart.UNDISPATCHED) { prompt.emit(2L to true) }
        first.join()
        // This leaves time for the second selection's emit to finish before the deselection is
        // sent.
        delay(400)
        prompt.emit(3L to false)
        assertEquals(
            listOf(EffectPromptVisibility.Invisible, EffectPromptVisibility.Invisible,
                EffectPromptVisibility.Visible, EffectPromptVisibility.UnlockEffectPrompt),
            states
        )
    }
}
