/*
 * Extracts a palette from the image bound to source and returns it as a one-pixel-high bitmap
 * image, with one pixel per palette color in palette order. The path is source lookup, context
 * type check, count lookup, extraction, pixel packing, then wrapping the bitmap with a matching
 * viewport.
 */
package app.effect.shader

import android.graphics.Bitmap
import android.graphics.Color
import app.media.BitmapHolder
import com.bravotec.pap2.effects.color.extractPalette
import app.effect.ImageValue
import expr.AbstractFunction
import expr.ArrayType
import expr.EffectParameters
import expr.Environment2
import expr.EvalContext
import expr.EvalException
import expr.ImageType
import expr.RgbaType
import expr.Value
import kotlin.math.round

/**
 * A function that extracts a palette from source and converts it to an image
 */
object ExtractPaletteToImage : AbstractFunction(listOf(
    EffectParameters.imageSources,
    EffectParameters.countCount
), null, null, 4) {
    override fun eval(environment: Environment2, evalContext: EvalContext): Value {
        val source = try {
            environment.getImageInfo("source").sourceValue
        } catch (e: EvalException) {
            return Value(ImageType.instance)
        }
        // When the context type is 3, it returns only the image type, the type a successful call
        // produces, without extracting.
        if (evalContext.type == 3) {
            return Value(ImageType.instance)
        }
        try {
            val count = environment.getInt("count", null)
            if (source.isError) {
                throw EvalException.ERROR
            }
            val imageValue = source.payload as ImageValue
            val colors = extractPalette(imageValue, count, evalContext)

            //map the colors to pixels
            val pixels = IntArray(colors.size) { index ->
                val color = colors[index]
                // Each channel is scaled by 255 and rounded; for example, 0.5 becomes round(127.5)
                // = 128, and 1.0 becomes 255.
                Color.argb(
                    round(color.a * 255).toInt(),
                    round(color.r * 255).toInt(),
                    round(color.g * 255).toInt(),
                    round(255 * color.b).toInt(),
                )
            }

            //map the pixels to a one pixel high bitmap
            val bitmap = Bitmap.createBitmap(pixels, colors.size, 1, Bitmap.Config.ARGB_8888)
            //create an image holder for the bitmap
            val holder = BitmapHolder(bitmap)
            // The viewport is sized from the bitmap itself, colors.size by 1.
            val viewport = EvalContext.createViewport(bitmap.width, bitmap.height)
            return Value(ImageValue(holder, viewport), null, 0, null, 14)
        } catch (e: EvalException) {
            return Value(ArrayType(RgbaType.instance))
        }
    }

}
