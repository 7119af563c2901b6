/*
 * Checks that a chain of child nodes lists its values from the newest back to the root, and that
 * the root itself adds none.
 */
package app.cache2

import org.junit.Assert.assertEquals
import org.junit.Test

class TimestampedHeadListTest {

    @Test
    fun strokesWalkFromTheLatestPointBackToTheRoot() {
        val root = RootNode()
        val first = ChildNode(root, "a")
        val second = ChildNode(first, "b")
        assertEquals(listOf("b", "a"), second.toList())
        assertEquals(2, second.length)
        assertEquals(emptyList<Any?>(), root.toList())
    }
}
