/*
 * Tests the record buffer's size limit and order, and that errors reach the log target while
 * AppLogger.enabled is false.
 */
package app.cache2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLoggerTest {

    @Test
    fun logKeepsTheLatestRecordsNewestFirst() {
        // With room for 4 records, six adds drop 1 and 2, and the list reads newest first: 6, 5,
        // 4, 3.
        val buffer = Path2(4)
        for (i in 1..6) buffer.add(i)
        assertEquals(listOf(6, 5, 4, 3), buffer.toList())
    }

    @Test
    fun errorsAreRecordedEvenWhileDebugLoggingIsOff() {
        AppLogger.enabled = false
        AppLogger.error("Test", "first")
        // Index 0 holds the newest record, so an unchanged slot after debug shows that a disabled
        // debug added nothing.
        val first = AppLogger.target.get(0)
        AppLogger.debug("Test") { "not built" }
        assertSame(first, AppLogger.target.get(0))
        AppLogger.error("Test", "kept")
        assertEquals("kept", (AppLogger.target.get(0) as LogMessage).message)
    }
}
