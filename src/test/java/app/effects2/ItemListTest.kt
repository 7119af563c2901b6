package app.effects2

import org.junit.Assert.assertEquals
import org.junit.Test

class ItemListTest {

    // An empty group with a given priority stands for an item of that level.
    private fun param(id: String, level: Int) = ItemList(emptyList<Any>(), emptySet<Any>(), level, id)

    @Test
    fun aGroupShowsItsItemsAboveTenOrElseItsHighestAndRanksByItsHighest() {
        val low = ItemList(listOf(param("a", 3), param("b", 7), param("c", 7)), emptySet<Any>(), null, "low")
        // No level above 10: the summary is the first of the highest, and the group ranks 7.
        assertEquals(listOf("b"), (low.summary as List<*>).map { (it as ItemBase).id })
        assertEquals(7, low.level)
        val high = ItemList(listOf(param("d", 10), param("e", 12), param("f", 20), low), emptySet<Any>(), 4, "high")
        // 10 is not above 10; an explicit priority stands over the items' levels.
        assertEquals(listOf("e", "f"), (high.summary as List<*>).map { (it as ItemBase).id })
        assertEquals(4, high.level)
    }
}
