package app.matrix

import app.imagefx.ui.rotationMatrix
import app.imagefx.ui.translateMatrix
import app.imagefx.ui.uniformScaleMatrix
import linalg.Mat3

/**
 * The 2D transform of an offset, a uniform scale and an angle in radians, composed in the order
 * GLImageProcedure composes its input transforms: rotation, then scale, then translation.
 */
fun transformOf(x: Double, y: Double, scale: Double, angle: Double): Mat3 =
    rotationMatrix(angle).multiply(uniformScaleMatrix(scale)).multiply(translateMatrix(x, y))
