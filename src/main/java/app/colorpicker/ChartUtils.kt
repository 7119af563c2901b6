package app.colorpicker

import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * The render pass's drawing helpers under the name its callers use (more of ChartUtils belongs to
 * the screens).
 */
object ChartUtils {
    /**
     * Draws the rectangle left..right, bottom..top of normalized device coordinates as a triangle
     * strip. a_Position gets the corners and a_OutCoordinate the same corners with x times
     * [aspectRatio], the frame coordinates that the fragment shader receives as v_OutCoordinate:
     * the whole target (-1, 1, 1, -1) of a 3:2 frame spans x from -1.5 to 1.5.
     */
    @JvmStatic
    fun drawTexturedRect(
        left: Float, top: Float, right: Float, bottom: Float,
        positionLocation: Int, outCoordinateLocation: Int, aspectRatio: Float
    ) {
        val positions = floatBuffer(left, bottom, right, bottom, left, top, right, top)
        val outCoordinates = floatBuffer(
            left * aspectRatio, bottom, right * aspectRatio, bottom, left * aspectRatio, top, right * aspectRatio, top
        )
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, positions)
        GLES20.glEnableVertexAttribArray(positionLocation)
        GLES20.glVertexAttribPointer(outCoordinateLocation, 2, GLES20.GL_FLOAT, false, 0, outCoordinates)
        GLES20.glEnableVertexAttribArray(outCoordinateLocation)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    /** One tile of a tiled render: the same rectangle drawing as [drawTexturedRect]. */
    @JvmStatic
    fun setViewport(
        left: Float, top: Float, right: Float, bottom: Float,
        positionLocation: Int, outCoordinateLocation: Int, aspectRatio: Float
    ) = drawTexturedRect(left, top, right, bottom, positionLocation, outCoordinateLocation, aspectRatio)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> asMutableCollection(collection: Collection<T>): MutableCollection<T> =
        kotlin.jvm.internal.TypeIntrinsics.asMutableCollection(collection) as MutableCollection<T>

    private fun floatBuffer(vararg values: Float): FloatBuffer =
        ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
            put(values)
            position(0)
        }
}
