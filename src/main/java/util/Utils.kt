@file:JvmName("UtilsKt")

package util

import linalg.Mat4
import linalg.Vec3
import linalg.rotation

/** Rotation by Euler angles in radians about x, then y, then z. */
fun eulerRotationMatrix(x: Number, y: Number, z: Number): Mat4 =
    rotation(Vec3(Math.toDegrees(x.toDouble()).toFloat(), Math.toDegrees(y.toDouble()).toFloat(), Math.toDegrees(z.toDouble()).toFloat()))

fun <T> listOfNonNull(vararg elements: T): List<T> = app.imagefx.ui.listOfNonNull(*elements)
