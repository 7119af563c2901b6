package app.selector

import app.actions.FlagSetter
import compose.runtime.internal.ComposableLambda
import compose.runtime.internal.Flag
import functions.ActionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Collections

/** Under Robolectric: the stand-in states ask android.os.Looper for the main thread, and a plain JVM's failed attempt breaks every Robolectric test after it. */
@RunWith(RobolectricTestRunner::class)
class ItemSelector2dMoverTest {
    /** Runs what the moves posted to the main looper, as PressGestureListenerTest does (else Compose stays stopped). */
    @After
    fun runWhatTheMovesPosted() = ShadowLooper.idleMainLooper()

    @Test
    fun draggingSelectsTheItemUnderTheSelectorAndAMovePastTheEndHidesIt() {
        val position = Flag(20f)
        val visible = Flag(true)
        val velocity = Flag(5f)
        val selected = Flag(0)
        val moverSelections = mutableListOf<Any?>()
        val itemSelections = Collections.synchronizedList(mutableListOf<Int>())
        val none = object : ActionCallback { override fun invoke(): Any? = null }
        val items = (0..1).map { i ->
            ItemData(object : ActionCallback { override fun invoke(): Any = itemSelections.add(i) }, none, none,
                FlagSetter(null, 0, 0), ComposableLambda(i, none))
        }
        val scope = CoroutineScope(Job())
        val mover = ItemSelector2dMover(
            position, listOf(0f..50f, 50f..100f), Flag(0f..100f), visible, velocity, Flag(100f),
            object : callbacks.Evaluator { override fun invoke(p1: Any?): Any? = moverSelections.add(p1) },
            scope, selected, items
        )
        fun moveTo(value: Float) {
            mover.invoke(value)
            runBlocking { scope.coroutineContext.job.children.forEach { it.join() } }
        }

        // Height 100, at 20, moved to 30: the item range holding 100 + 20 - 30 = 90 is item 1.
        moveTo(30f)
        assertEquals(listOf(30f, true, 5f, 1), listOf(position.value, visible.value, velocity.value, selected.value))
        // 150 is past the range: hidden, stopped, clamped to 100; 100 + 30 - 100 = 30 is item 0.
        moveTo(150f)
        assertEquals(listOf(100f, false, 0f, 0), listOf(position.value, visible.value, velocity.value, selected.value))
        assertEquals(listOf<Any?>(1, 0), moverSelections)
        assertEquals(listOf(1, 0), itemSelections)
    }
}
