/*
 * Turns an image argument into an ImageView that carries a sampling transform, minification and
 * magnification filters, wrap modes and a border color. Each setting is read from the environment,
 * with identity transform, linear filtering, repeat wrapping and transparent black as defaults.
 * The result keeps the status of the image variable, so a pending image stays pending through the
 * view.
 */
package app.effect

import android.opengl.GLES20
import expr.AbstractFunction
import expr.Environment2
import expr.EvalContext
import expr.EvalException
import expr.FilterConfig
import expr.ImageType
import expr.ImageViewType
import expr.IntType
import expr.Mat3Type
import expr.Value
import expr.Color2
import expr.RgbaType
import linalg.Matrices
import app.imagefx.ui.colorToArgb
import app.imagefx.ui.listOfNonNull

object TextureSampler : AbstractFunction(
    listOfNonNull (
        FilterConfig("image", ImageType.instance),
        FilterConfig("transform", Mat3Type, Matrices.identity()).withCount(5),
        FilterConfig("minFilter", IntType.instance, GLES20.GL_LINEAR),
        FilterConfig("magFilter", IntType.instance, GLES20.GL_LINEAR),
        FilterConfig("wrapX", IntType.instance, GLES20.GL_REPEAT),
        FilterConfig("wrapY", IntType.instance, GLES20.GL_REPEAT),
        FilterConfig("borderColor", RgbaType.instance, Color2(0.0f, 0.0f, 0.0f, 0.0f))
    ),
    null, ImageViewType.INSTANCE, 0
) {
    /**
     * Exposes the singleton as a static field for Java callers.
     */
    @JvmField val Default: TextureSampler = this


    override fun eval(env: Environment2, evalContext: EvalContext): Value {

        val imageVar = env.getVariable("image")
        val value = imageVar.valueType
        val image = imageVar.payload

        // A wrong declared type throws a plain Exception, not EvalException.
        if (value !is ImageType) {
            throw Exception("Variable image is not an image! Got: $image")
        }

        // Only an ImageValue payload gives a view; any other payload raises EvalException
        // whatever its status.
        if (image is ImageValue) {

            val transform = env.getMat3OrDefault("transform", null)
            val minFilter = env.getInt("minFilter", null)
            val magFilter = env.getInt("magFilter", null)
            val wrapX = env.getInt("wrapX", null)
            val wrapY = env.getInt("wrapY", null)

            // The border color is packed into an ARGB int before the view is built.
            val borderColor = Environment2.getRgba(env, "borderColor")

            val view = ImageView(image, transform, minFilter, magFilter, wrapX, wrapY, colorToArgb(borderColor))

            // The image variable is fetched again here only to copy its status onto the result.
            return Value(view, null, env.getVariable("image").status, null, 10)

        } else if (imageVar.status == 2) {
            throw EvalException.instance
        } else {
            throw EvalException.instance
        }

    }



}
