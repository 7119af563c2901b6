package plot.geometry

import linalg.Mat3
import linalg.Vec3
import linalg.Vector2
import org.junit.Assert.assertEquals
import org.junit.Test

/** The frame matrices (TransformNode's kinds) that picking a point and every shader's sampling rest on. */
class FrameMatricesTest {
    private fun assertPoint(x: Float, y: Float, actual: Vec3) {
        assertEquals(x, actual.x / actual.z, 1e-4f)
        assertEquals(y, actual.y / actual.z, 1e-4f)
    }

    @Test
    fun pixelsMapToTheBoundsAndBack() {
        val frame = EvalResult(Vector2(800f, 600f), Bounds2D(-1f, -1f, 3f, 3f))
        val toWorld = frame.screenToBounds.value

        // The middle pixel is the bounds' centre; the height spans the bounds' height, the width keeps the aspect.
        assertPoint(1f, 1f, toWorld * Vec3(400f, 300f, 1f))
        assertPoint(1f + 8f / 3f, 3f, toWorld * Vec3(800f, 600f, 1f))
        assertPoint(800f, 600f, TransformNode(frame, 0).toMatrix() * Vec3(1f + 8f / 3f, 3f, 1f))
    }

    @Test
    fun aPlacedFramesCornersAreTheTexturesCorners() {
        val moved = Mat3(Vec3(2f, 0f, 0f), Vec3(0f, 2f, 0f), Vec3(2f, 1f, 1f))
        val frame = EvalResult(Vector2(800f, 600f), moved, Bounds2D(-4f / 3f, -1f, 4f / 3f, 1f))
        val toTexture = frame.outputMatrix.value

        assertPoint(0f, 0f, toTexture * (moved * Vec3(-4f / 3f, -1f, 1f)))
        assertPoint(1f, 1f, toTexture * (moved * Vec3(4f / 3f, 1f, 1f)))
        assertEquals(4.0 / 3.0, TransformNode(frame, 2).message() as Double, 1e-6)
    }
}
