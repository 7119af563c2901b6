// Stand-in for kotlin-math's 3D transform builders (com.curiouscreature.kotlin.math scale, translation, rotation),
// which return a Mat4 of column vectors.
package linalg

import kotlin.math.cos
import kotlin.math.sin

fun scale(s: Vec3): Mat4 = Mat4(FloatRect(s.x, 0f, 0f, 0f), FloatRect(0f, s.y, 0f, 0f), FloatRect(0f, 0f, s.z, 0f))

fun translation(t: Vec3): Mat4 = Mat4(w = FloatRect(t.x, t.y, t.z, 1f))

/** Rotation by Euler angles in degrees: about x first, then y, then z. */
fun rotation(degrees: Vec3): Mat4 {
    val x = Math.toRadians(degrees.x.toDouble())
    val y = Math.toRadians(degrees.y.toDouble())
    val z = Math.toRadians(degrees.z.toDouble())
    val rx = Mat4(y = FloatRect(0f, cos(x).toFloat(), sin(x).toFloat(), 0f), z = FloatRect(0f, -sin(x).toFloat(), cos(x).toFloat(), 0f))
    val ry = Mat4(x = FloatRect(cos(y).toFloat(), 0f, -sin(y).toFloat(), 0f), z = FloatRect(sin(y).toFloat(), 0f, cos(y).toFloat(), 0f))
    val rz = Mat4(x = FloatRect(cos(z).toFloat(), sin(z).toFloat(), 0f, 0f), y = FloatRect(-sin(z).toFloat(), cos(z).toFloat(), 0f, 0f))
    return rz * ry * rx
}
