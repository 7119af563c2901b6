package app.render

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
}
