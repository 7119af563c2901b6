package plot.geometry

import linalg.Mat3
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
}
