/*
 * Checks that lineSegmentIntersection returns the crossing point of two segments whichever one is
 * passed first. It returns null when the segments are parallel, only touch at an end, or would
 * cross beyond their ends.
 */
package app.imagefx.ui

import linalg.Vector2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

// The export's pixel grid places a sample where its two axis segments cross.
class LineSegmentIntersectionTest {

    @Test
    fun crossingSegmentsMeetAtTheSamePointWhicheverWayTheyTurn() {
        // The two diagonals of the square from 0 to 2 cross at (1, 1).
        val a = lineSegmentIntersection(Vector2(0f, 0f), Vector2(2f, 2f), Vector2(0f, 2f), Vector2(2f, 0f))!!
        val b = lineSegmentIntersection(Vector2(0f, 2f), Vector2(2f, 0f), Vector2(0f, 0f), Vector2(2f, 2f))!!
        for (p in listOf(a, b)) {
            assertEquals(1f, p.x, 1e-6f)
            assertEquals(1f, p.y, 1e-6f)
        }
    }

    @Test
    fun parallelTouchingAndMissingSegmentsGiveNoPoint() {
        assertNull(lineSegmentIntersection(Vector2(0f, 0f), Vector2(1f, 0f), Vector2(0f, 1f), Vector2(1f, 1f)))
        assertNull(lineSegmentIntersection(Vector2(0f, 0f), Vector2(1f, 1f), Vector2(1f, 1f), Vector2(2f, 0f)))
        // The lines through these segments meet at (2.5, 2.5), which lies past the first segment's
        // end at (1, 1).
        assertNull(lineSegmentIntersection(Vector2(0f, 0f), Vector2(1f, 1f), Vector2(3f, 0f), Vector2(2f, 5f)))
    }
}
