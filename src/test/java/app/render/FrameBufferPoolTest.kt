/*
 * Fills a FrameBufferPool's entries by hand, including a null slot, then checks findBestFit and
 * acquire.
 */
package app.render

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FrameBufferPoolTest {

    @Test
    fun acquireReusesTheTightestBufferWithinThreeTimesTheArea() {
        val pool = FrameBufferPool()
        pool.entries.add(FrameBufferEntry(1, 11, 21, 200, 200))
        pool.entries.add(FrameBufferEntry(2, 12, 22, 120, 90))
        pool.entries.add(null)
        pool.entries.add(FrameBufferEntry(3, 13, 23, 150, 150))

        // For 100×100, the 200×200 entry exceeds three times the area and the 120×90 entry is too
        // short, which leaves the 150×150 entry.
        assertEquals(3, pool.findBestFit(100, 100))
        // No entry is as large as 300×300.
        assertEquals(-1, pool.findBestFit(300, 300))

        pool.acquire(100, 100)
        assertEquals(3, pool.boundIndex)
        // The bound entry's texture id is its third constructor value.
        assertEquals(23, pool.currentTextureId())
    }
}
