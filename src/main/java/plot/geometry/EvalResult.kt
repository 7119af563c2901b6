package plot.geometry

import app.colorpicker.CoroutineScopes
import app.imagefx.ui.scaleMatrix2d
import app.imagefx.ui.translateMatrix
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
     * World coordinates of the bounds to frame coordinates (the normalized device coordinates of the frame), which
     * run from -1 to 1 vertically with the bounds' centre at 0: bounds (-1, -1)..(3, 3) shift by (-1, -1) and scale
     * by 0.5. Each matrix held lazily here is worked out by TransformNode, under the kind that computes it.
     */
    @JvmField val boundsToNdc: Lazy<Mat3> = lazy { TransformNode(this, 13).toMatrix() }

    /** Frame coordinates back to world coordinates: the inverse of [boundsToNdc]. */
    @JvmField val ndcToBounds: Lazy<Mat3> = lazy { TransformNode(this, 9).toMatrix() }

    /** Frame coordinates (what a shader of this frame gets as v_OutCoordinate) to world coordinates. */
    @JvmField val viewMatrix: Lazy<Mat3> = ndcToBounds

    /**
     * Pixels (0..width, 0..height) to frame coordinates: y runs from -1 to 1 and x from minus to plus the aspect
     * ratio, so an 800 x 600 frame takes pixel (400, 300) to (0, 0) and (800, 600) to (1.333, 1).
     */
    @JvmField val pixelToNdc: Lazy<Mat3> = lazy { TransformNode(this, 5).toMatrix() }

    /** Frame coordinates to pixels: the inverse of [pixelToNdc]. */
    @JvmField val screenMatrix: Lazy<Mat3> = lazy { CoroutineScopes.inverse(pixelToNdc.value) }

    /** Pixels to world coordinates: to frame coordinates, then to the bounds. */
    @JvmField val screenToBounds: Lazy<Mat3> = lazy { ndcToBounds.value.multiply(pixelToNdc.value) }

    /** The rectangle of the pixels (0, 0)..size as the transform places it. */
    @JvmField val transformedBounds: Lazy<Bounds2D> = lazy { TransformNode(this, 4).toBounds() }

    /** Frame coordinates to texture coordinates, 0..1 both ways, as a shader samples this frame. */
    @JvmField val projection: Mat3 = scaleMatrix2d(0.5 / aspectRatio, 0.5).multiply(translateMatrix(aspectRatio, 1.0))

    /** World coordinates to this frame's coordinates: undoes the transform, then maps the bounds. */
    @JvmField val normalizeMatrix: Lazy<Mat3> = lazy { boundsToNdc.value.multiply(CoroutineScopes.inverse(transform)) }

    /** World coordinates to the texture coordinates of this frame: [normalizeMatrix], then [projection]. */
    @JvmField val outputMatrix: Lazy<Mat3> = lazy { TransformNode(this, 14).toMatrix() }

    /** World coordinates to this frame's coordinates, as an input of a shader reads them. */
    val frameMatrix: Mat3 by normalizeMatrix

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
