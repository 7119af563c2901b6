@file:JvmName("UiUtilsKt")
@file:JvmMultifileClass

package app.imagefx.ui

import linalg.Mat3
import linalg.Mat4
import linalg.Vec3
import linalg.Vector2
import plot.geometry.LinearTransform2D
import plot.geometry.Transform2D
import kotlin.math.asin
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

// The translation, per-axis scaling and Euler angles (radians, about x, then y, then z) that
// Transform2D.toMatrix puts back together as translation x scale x rotation.
fun decomposeAffine3d(m: Mat4): Transform2D {
    val sx = hypot(hypot(m.x.x, m.y.x), m.z.x)
    val sy = hypot(hypot(m.x.y, m.y.y), m.z.y)
    val sz = hypot(hypot(m.x.z, m.y.z), m.z.z)
    val r20 = (m.x.z / sz).coerceIn(-1f, 1f)
    val rotation = Vec3(atan2(m.y.z / sz, m.z.z / sz), asin(-r20), atan2(m.x.y / sy, m.x.x / sx))
    return Transform2D(Vec3(m.w.x, m.w.y, m.w.z), Vec3(sx, sy, sz), rotation)
}
