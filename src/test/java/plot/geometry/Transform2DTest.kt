/*
 * Checks Transform2D's matrix for translation (1, 2, 3), uniform scale 2 and a quarter turn about
 * z, applied to a point with w = 1.
 */
package plot.geometry

import linalg.FloatRect
import linalg.Vec3
import org.junit.Assert.assertEquals
import org.junit.Test

class Transform2DTest {

    @Test
    fun matrixRotatesThenScalesThenTranslates() {
        val transform = Transform2D(Vec3(1f, 2f, 3f), Vec3(2f, 2f, 2f), Vec3(0f, 0f, (Math.PI / 2).toFloat()))

        val moved = transform.toMatrix() * FloatRect(1f, 0f, 0f, 1f)

        // (1, 0, 0) turns a quarter about z to (0, 1, 0), doubles to (0, 2, 0) and shifts to (1, 4, 3).
        assertEquals(1f, moved.x, 1e-5f)
        assertEquals(4f, moved.y, 1e-5f)
        assertEquals(3f, moved.z, 1e-5f)
        // w stays 1, so the translation is applied exactly once.
        assertEquals(1f, moved.w, 1e-5f)
    }
}
