@file:JvmName("UiUtilsKt")
@file:JvmMultifileClass

package app.imagefx.ui

import linalg.Mat3
import linalg.Vector2
import plot.geometry.LinearTransform2D
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

// The part of UiUtilsKt that builds on plot.geometry, apart so that the rest builds without it.

// The translation, scaling and rotation (radians) that LinearTransform2D.toMatrix puts back
// together; a mirrored y axis gives a negative y scaling.
fun decomposeAffine2d(m: Mat3): LinearTransform2D {
    val rotation = atan2(m.x.y, m.x.x)
    val scaleY = -sin(rotation) * m.y.x + cos(rotation) * m.y.y
    return LinearTransform2D(Vector2(m.z.x, m.z.y), Vector2(hypot(m.x.x, m.x.y), scaleY), rotation)
}
