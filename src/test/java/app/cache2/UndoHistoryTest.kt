/*
 * Checks that a push after moving the index back drops the later steps: from a, b, c with index 0,
 * pushing d leaves a, d with d active.
 */
package app.cache2

import org.junit.Assert.assertEquals
import org.junit.Test

/** The editor's history that undo and redo step through. */
class UndoHistoryTest {
    @Test
    fun anEditAfterUndoReplacesTheStepsThatRedoWouldGive() {
        val history = UndoHistory()
        listOf("a", "b", "c").forEach { history.push(it) }
        assertEquals(listOf("a", "b", "c"), history.snapshot())
        assertEquals("c", history.activeNode)

        history.index = 0 // two undos
        history.push("d")
        assertEquals(listOf("a", "d"), history.snapshot())
        assertEquals("d", history.activeNode)
    }
}
