package plot.geometry

import app.colorpicker.CoroutineScopes
import app.imagefx.ui.translateMatrix
import app.imagefx.ui.uniformScaleMatrix
import linalg.Mat3
import linalg.Vec3
import linalg.Vector2

/**
 * The frame of an evaluated image: its size in pixels, the world bounds it covers and the
 * transform applied to it. Without bounds a frame spans -1..1 vertically and plus or minus its
 * aspect ratio horizontally.
 */
data class EvalResult(
    @JvmField val size: Vector2,
    @JvmField val transform: Mat3,
    @JvmField val bounds: Bounds2D
) {
    constructor(size: Vector2, bounds: Bounds2D) : this(size, Mat3(), bounds)

    constructor(size: Vector2) : this(
        size,
        Bounds2D(Vector2(-size.x / size.y, -1f), Vector2(size.x / size.y, 1f))
    )

    /** The size in pixels, as the layers that draw the frame read it. */
    @JvmField val dimensions: Vector2 = size

    /** Width over height in pixels. */
    val aspectRatio: Double get() = size.x.toDouble() / size.y

    val width: Float get() = size.x

    val height: Float get() = size.y

    fun aspectRatio(): Double = aspectRatio

    fun width(): Float = size.x

    fun height(): Float = size.y

    /**
     * World coordinates of the bounds to frame coordinates, which run from -1 to 1 vertically with
     * the bounds' centre at 0: bounds (-1, -1)..(3, 3) shift by (-1, -1) and scale by 0.5.
     */
    val boundsToNdc: Mat3 by lazy {
        val center = Vector2((bounds.bottomLeft.x + bounds.topRight.x) / 2, (bounds.bottomLeft.y + bounds.topRight.y) / 2)
        uniformScaleMatrix(2.0 / bounds.height).multiply(translateMatrix(-center.x, -center.y))
    }

    /** Frame coordinates (what a shader of this frame gets as v_OutCoordinate) to world coordinates. */
    val viewMatrix: Mat3 by lazy { CoroutineScopes.inverse(boundsToNdc) }

    /** World coordinates to this frame's coordinates: undoes the transform, then maps the bounds. */
    val frameMatrix: Mat3 by lazy { boundsToNdc.multiply(CoroutineScopes.inverse(transform)) }

    /** What a shader rendering this frame applies to its world coordinates before an input's frameMatrix. */
    val textureMatrix: Mat3 get() = transform

    /** The transform, held lazily as the effects that size their output from this frame read it. */
    @JvmField val lazyTransform: Lazy<Mat3> = lazy { transform }

    /** What a layer showing this frame applies last: the square -1..1 both ways to the frame's pixels. */
    @JvmField val preTransform: Lazy<Mat3> = lazy { Mat3(Vec3(size.x / 2, 0f, 0f), Vec3(0f, size.y / 2, 0f), Vec3(size.x / 2, size.y / 2, 1f)) }

    /** What a layer showing this frame applies first to its surface coordinates: nothing. */
    @JvmField val postTransform: Lazy<Mat3> = lazy { Mat3() }

    /** Works out [preTransform] ahead of the draw, when a layer takes this frame on. */
    fun prepare(): Mat3 = preTransform.value

    /** Works out [postTransform] ahead of the draw, after [prepare]. */
    fun bind(): Mat3 = postTransform.value
}
