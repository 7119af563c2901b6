package app.types

import linalg.Mat3
import linalg.Vector2
import kotlin.math.abs

/**
 * The width and height of the box that holds a [size] rectangle once [transform] has turned,
 * scaled or sheared it; translation moves the box but does not change its size.
 */
fun transformedSize(transform: Mat3, size: Vector2): Vector2 = Vector2(
    abs(transform.x.x * size.x) + abs(transform.y.x * size.y),
    abs(transform.x.y * size.x) + abs(transform.y.y * size.y),
)
