package app.cache2

import org.junit.Assert.assertTrue
import org.junit.Test

class NameGeneratorTest {
    @Test
    fun namesAreOneLowercaseWordEachSideOfTheStem() {
        val name = NameGenerator().combine("-")
        // Each side is one word of the ';'-separated lists, lowercased.
        assertTrue(name, Regex("[a-z]+-[a-z]+").matches(name))
    }
}
