/*
 * Extracts a color palette from the image bound to the source parameter and returns it as an
 * expression value, with count defaulting to 4. It logs the context, resolves source, and only
 * then checks the context type, so a failed source lookup yields an image-typed result even when
 * that type is 3.
 */
package app.effect.shader

import app.cache2.AppLogger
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

/**
 * A function that extracts a palette from source, logging the context and the result
 */
object ExtractPaletteCached : AbstractFunction(listOf(
    EffectParameters.imageSources,
    EffectParameters.countCount.withValueOf(4)
), null, null, 4) {
    override fun eval(environment: Environment2, evalContext: EvalContext): Value {
        AppLogger.debugLazy("ExtractPalette") {
            "evalContext = $evalContext"
        }
        // A failed source lookup returns a Value built from the image type alone, unlike the array
        // type returned on later failures.
        val source = try {
            environment.getImageInfo("source").sourceValue
        } catch (e: EvalException) {
            return Value(ImageType.instance)
        }
        // When the context type is 3, it returns the array-of-RGBA type without reading count or
        // extracting.
        if (evalContext.type == 3) {
            return Value(ArrayType(RgbaType.instance))
        }
        try {
            val count = environment.getInt("count", null)
            // An error-flagged source goes through the catch below, so it gets the same
            // array-typed result as a failed count lookup.
            if (source.isError) {
                throw EvalException.ERROR
            }
            val imageValue = source.payload as ImageValue
            val palette = extractPalette(imageValue, count, evalContext)
            val result = Value(palette, null, 0, null, 14)
            AppLogger.debugLazy("ExtractPalette") {
                "evalLog = $result"
            }
            return result
        } catch (e: EvalException) {
            return Value(ArrayType(RgbaType.instance))
        }
    }

}
