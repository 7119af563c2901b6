package app.render

import com.bravotec.cymevia.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenderBudgetTest {

    @Test
    fun trimDeletesLeastRecentlyUsedUnlockedTexturesFirst() {
        val budget = RenderBudget()
        val a = GlTexture(1, 10, 10)
        val b = GlTexture(2, 10, 10)
        val c = GlTexture(3, 10, 10)
        budget.addFirst(a)
        budget.addFirst(b)
        budget.addFirst(c)
        budget.moveFirst(a)
        c.lock()

        budget.trimSizeTo(150)

        assertTrue(b.deleted)
        assertFalse(c.deleted)
        assertTrue(a.deleted)
        assertEquals(listOf(c), budget.entries)
        assertEquals(100L, budget.usedBytes)
    }

    /**
     * MainActivity.onStop deletes every texture on the main thread while an evaluation may add an observer to one off
     * it (ImageValue.uploadBitmap's follow-up): the observer is added before or after the deletion's observers run.
     */
    @Test
    fun anObserverAddedDuringTheDeletionOfTheTexturesWaitsForIt() {
        val manager = TextureManager()
        val texture = manager.obtainTexture(10, 10)
        val late: (GlTexture) -> Unit = {}
        val evaluation = Thread { texture.addObserver(late) }
        texture.addObserver {
            evaluation.start()
            waitUntil { evaluation.state == Thread.State.BLOCKED || !evaluation.isAlive }
        }
        manager.release()
        evaluation.join()
        assertTrue(texture.deleted)
    }
}
