package app.cache2

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Under Robolectric: the generator's Kotlin Random asks android.os.Build for the SDK level, and a plain JVM's failed attempt breaks every Robolectric test after it. */
@RunWith(RobolectricTestRunner::class)
class NameGeneratorTest {
    @Test
    fun namesAreOneLowercaseWordEachSideOfTheStem() {
        val name = NameGenerator().combine("-")
        // Each side is one word of the ';'-separated lists, lowercased.
        assertTrue(name, Regex("[a-z]+-[a-z]+").matches(name))
    }
}
