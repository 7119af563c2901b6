@file:JvmName("UtilsKt")

package util

import linalg.Mat4
import linalg.Vec3
import linalg.rotation

/** Rotation by Euler angles in radians about x, then y, then z. */
fun eulerRotationMatrix(x: Double, y: Double, z: Double): Mat4 =
    rotation(Vec3(Math.toDegrees(x).toFloat(), Math.toDegrees(y).toFloat(), Math.toDegrees(z).toFloat()))

fun <T> listOfNonNull(vararg elements: T): List<T> = app.imagefx.ui.listOfNonNull(*elements)
