package app.effects2

import app.ui2.MutableLong
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ma.ActionCallback
import ma.Evaluator
import org.junit.Assert.assertEquals
import org.junit.Test

class EditorFlowTimingTest {

    private fun computation(name: String) = object : ActionCallback {
        override fun invoke(): Any = name
        override fun toString() = name
    }

    @Test
    fun aComputationAfterAQuietSpellRunsAtOnceAndABurstRunsOnlyItsLast() = runBlocking {
        val ran = mutableListOf<Any?>()
        val source = flow {
            emit(computation("a"))
            emit(computation("b"))
            emit(computation("c"))
            delay(600)
        }
        // idle 0 ms: "a" passes at once; busy 200 ms: "b" is cut off by "c", which runs 200 ms later.
        CollectSamples(source, 0, 200, 1000, object : Evaluator {
            override fun invoke(p1: Any?): Any? = ran.add((p1 as ActionCallback).invoke())
        })()
        assertEquals(listOf("a", "c"), ran)
    }

    @Test
    fun thePromptShowsOnlyForTheLastSelectionAndUnlocksAtOnce() = runBlocking {
        val states = mutableListOf<EffectPromptVisibility>()
        val prompt = VisibilityDelayFlow(FlowCollector { states.add(it) }, MutableLong())
        val first = launch { prompt.emit(1L to true) }
        delay(100)
        launch { prompt.emit(2L to true) }
        first.join()
        assertEquals(listOf(EffectPromptVisibility.Invisible, EffectPromptVisibility.Invisible), states)
        delay(400)
        prompt.emit(3L to false)
        assertEquals(
            listOf(EffectPromptVisibility.Invisible, EffectPromptVisibility.Invisible,
                EffectPromptVisibility.Visible, EffectPromptVisibility.UnlockEffectPrompt),
            states
        )
    }
}
