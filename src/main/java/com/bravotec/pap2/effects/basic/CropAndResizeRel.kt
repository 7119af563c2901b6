/*
 * Crops an image to a rectangle given as fractions of its width and height. The six parameters are
 * read from the environment by resolveSize and createTargetImage and are passed to compute.
 * resolveSize derives the output size from the fractional span. createTargetImage builds a sampled
 * viewport whose target size falls back to the input size. compute cuts the pixels out of the
 * source bitmap.
 */
package com.bravotec.pap2.effects.basic

import android.graphics.Bitmap
import androidx.annotation.Keep
import app.effects2.Effect
import app.effects2.EffectMaker
import app.effects2.EffectModel
import app.effect.ImageProcedure
import app.effect.ImageValue
import expr.Environment2
import expr.EvalContext
import expr.EvalException
import expr.FloatType
import expr.IntType
import expr.Parameter
import app.media.MediaBitmap as BitmapBase
import app.media.BitmapHolder
import billing.Availability
import plot.geometry.EvalResult
import app.cache2.AppLogger
import app.cache2.Dimension
import app.ui2.getClassName
import app.ui2.handleEffect
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The defaults select the whole image, from (0, 0) to (1, 1), with outWidth and outHeight at 0,
 * which createTargetImage turns into the input size.
 */
object CropAndResizeRel : ImageProcedure(
    Parameter(
        "x1",
        FloatType.INSTANCE,
        range = 0.0..1.0,
        unit = "Count",
    ).withDefault(0.0),

    Parameter(
        "y1",
        FloatType.INSTANCE,
        range = 0.0..1.0,
        unit = "Count",
    ).withDefault(0.0),

    Parameter(
        "x2",
        FloatType.INSTANCE,
        range = 0.0..1.0,
        unit = "Count",
    ).withDefault(1.0),

    Parameter(
        "y2",
        FloatType.INSTANCE,
        range = 0.0..1.0,
        unit = "Count",
    ).withDefault(1.0),

    Parameter(
        "outWidth",
        IntType.INSTANCE,
        format = "integers",
        range = 0.0..16000.0,
        unit = "Count",
    ).withDefault(0),

    Parameter(
        "outHeight",
        IntType.INSTANCE,
        format = "integers",
        range = 0.0..16000.0,
        unit = "Count",
    ).withDefault(0),

    ),
    EffectMaker {
    /**
     * Takes x1, x2, y1, y2 in that order, which differs from the declaration order above (x1, y1,
     * x2, y2).
     */
    @Keep
    fun compute(
        _sourceBitmap: BitmapBase,
        _source: ImageValue,
        _sourceWidth: Int,
        _sourceHeight: Int,
        _outputWidth: Int,
        _outputHeight: Int,
        x1: Double,
        x2: Double,
        y1: Double,
        y2: Double,
        outWidth: Int,
        outHeight: Int,
        _evalContext: EvalContext

    ) : BitmapBase {
        try {
            // A source that is not a BitmapHolder, or that holds no bitmap, falls through to the
            // elvis branch and yields a blank ARGB_8888 bitmap of the output size.
            val outBmp = (_sourceBitmap as? BitmapHolder)?.bitmap?.let { cachedBitmap ->
                _source.frame!!
                AppLogger.debugLazy("CropAndResizeRel") { "source frame: ${_source.frame}" }
                // Relative coordinates are scaled to the source size and clamped to its bounds.
                val left = (cachedBitmap.width * x1).roundToInt().coerceIn(0..cachedBitmap.width)
                val top = (cachedBitmap.height * y1).roundToInt().coerceIn(0..cachedBitmap.height)
                val right = (cachedBitmap.width * x2).roundToInt().coerceIn(0..cachedBitmap.width)
                val bottom = (cachedBitmap.height * y2).roundToInt().coerceIn(0..cachedBitmap.height)
                // Bitmap.createBitmap rejects a zero or negative width or height, so each is
                // kept at least 1 pixel, as in resolveSize.
                val width = max(1, right - left)
                val height = max(1, bottom - top)
                // Each origin is pulled back so that origin plus size stays inside the source. On
                // a 100-pixel-wide image with x1 = x2 = 1.0, left and right are both 100, width
                // becomes 1 and left drops to 99. With x1 = 0.25 and x2 = 0.75 on 1000 pixels,
                // left is 250 and width is 500.
                Bitmap.createBitmap(
                    cachedBitmap,
                    left.coerceAtMost(cachedBitmap.width - width),
                    top.coerceAtMost(cachedBitmap.height - height),
                    width,
                    height
                )
            } ?: Bitmap.createBitmap(_outputWidth, _outputHeight, Bitmap.Config.ARGB_8888)
            return BitmapHolder(outBmp)
        } catch (e: Exception) {
            // The exception is logged and then rethrown, so the caller still receives it.
            e.printStackTrace()
            AppLogger.errorLazy("CropAndResizeRel") { "crop failed for ${outWidth}x$outHeight: $e" }
            throw e
        }
    }

    /**
     * Registers the procedure under the name crop-and-resize-rel, then builds an effect from an
     * expression that applies that name to source1.
     */
    override fun createEffect(model: EffectModel): Effect {
        model.register(this, "crop-and-resize-rel")
        return model.createCodeEffect("(crop-and-resize-rel source1)")
    }

    @Throws(EvalException::class)
    override fun resolveSize(width: Int, height: Int, scale: Double, maxPixels: Int, environment: Environment2): Dimension {
        val x1 = environment.getDouble("x1", 0.0)
        val x2 = environment.getDouble("x2", 1.0)
        val y1 = environment.getDouble("y1", 0.0)
        val y2 = environment.getDouble("y2", 1.0)
        return Dimension(max(1, ((x2 - x1) * width).roundToInt()), max(1, ((y2 - y1) * height).roundToInt()))
    }

    override fun getName2(): String {
        return getClassName(this)
    }

    override fun applyEffect(effect: Effect, model: EffectModel) {
        handleEffect(effect, model)
    }

    override fun isLocked(): Boolean {
        return true
    }

    @Throws(EvalException::class)
    override fun createTargetImage(width: Int, height: Int, evalContext: EvalContext, environment: Environment2): EvalResult {
        val outWidth = environment.getInt("outWidth", width)
        val outHeight = environment.getInt("outHeight", height)
        AppLogger.debugLazy("CropAndResizeRel") { "createTargetImage ${width}x$height $evalContext" }
        val result = EvalContext.createSampledViewport(
            width,
            height,
            if (outWidth != 0) outWidth else width,
            if (outHeight != 0) outHeight else height,
        )
        return result
    }

    override fun getPriceTier(): Availability {
        return Availability.Free
    }
}
