/*
 * Draws user text, which may span several lines, in a chosen font and colour over a resized copy
 * of the source image. compute copies the source into a new output-sized bitmap and measures the
 * widest newline-separated line to size a StaticLayout. It then unions the layout's line bounds
 * and places that block so its centre sits at the bitmap centre, moved and rotated by the
 * decomposed model transform. loadTypeface turns the font index into a typeface through the shared
 * context field, so context must be set before compute or the default font is used. createEffect
 * registers the object under "text".
 */
package com.bravotec.pap2.effects.text

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.StaticLayout
import android.text.TextPaint

import androidx.annotation.Keep

import app.effects2.DefaultShape
import app.effects2.Effect
import app.effects2.EffectMaker
import app.effects2.EffectModel
import expr.Color2
import expr.EffectParameters
import expr.EvalContext
import expr.StringLiteral
import linalg.Mat3
import app.ui2.getClassName
import app.ui2.handleEffect
import app.ui2.loadFont
import app.cache2.AppLogger
import app.media.BitmapHolder
import app.media.MediaBitmap
import billing.Availability
import app.effect.ImageProcedure
import app.imagefx.ui.decomposeAffine2d
import app.imagefx.ui.colorToArgb
import kotlin.math.PI
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

object Text: ImageProcedure(
    EffectParameters.textParam.withDefault(StringLiteral("Your text here")),
    EffectParameters.colorParam.withDefault(DefaultShape.DEFAULT),
    EffectParameters.fontParam,
    EffectParameters.modelTransformArea
), EffectMaker {

    /**
     * Shared object state: while it is null, loadTypeface returns Typeface.DEFAULT for every
     * index.
     */
    var context: Context? = null

    /**
     * Indices 1 to 6 select bundled font files, and any other value gives the default typeface. A
     * null from loadFont or any exception also falls back to the default, so callers always get a
     * non-null Typeface.
     */
    fun loadTypeface(which: Int): Typeface {
        try {
            val appContext = context
            if (appContext != null) {
                val before = System.nanoTime()
                val fontFileName: String
                val typeface = when (which) {
                    1 -> {
                        fontFileName =  "Alien_lines.ttf"
                        appContext.loadFont(fontFileName)
                    }
                    2 -> {
                        fontFileName = "Echolot.ttf"
                        appContext.loadFont(fontFileName)
                    }
                    3 -> {
                        fontFileName = "Oswald-Regular.ttf"
                        appContext.loadFont(fontFileName)
                    }
                    4 -> {
                        fontFileName = "VCR_OSD_MONO.ttf"
                        appContext.loadFont(fontFileName)
                    }
                    5 -> {
                        fontFileName = "Chopper.ttf"
                        appContext.loadFont(fontFileName)
                    }
                    6 -> {
                        fontFileName = "FancyDecorations.ttf"
                        appContext.loadFont(fontFileName)
                    }
                    else -> Typeface.DEFAULT
                }
                // The nanosecond difference times 1e-6 gives milliseconds; for example, 2,500,000
                // ns is logged as 2.5 ms.
                val fontDelta = (System.nanoTime() - before) * 1E-6
                AppLogger.debugLazy("Text Effect") {
                    "${fontDelta}ms to load font"
                }
                if (typeface != null) {
                    return typeface
                }
            }
            return Typeface.DEFAULT
        } catch (e: Exception) {
            AppLogger.errorLazy("Text Effect") { "LOAD TYPE FACE EXCEPTION: $e" }
            return Typeface.DEFAULT
        }
    }

    @Keep
    @Throws(Exception::class)
    fun compute(
        _sourceBitmap: MediaBitmap,
        _sourceWidth: Int,
        _sourceHeight: Int,
        _outputWidth: Int,
        _outputHeight: Int,
        text: String,
        color: Color2,
        modelTransform: Mat3,
        font: Int,
        _evalContext: EvalContext
    ): MediaBitmap {
        if (_sourceBitmap is BitmapHolder) {
            val sourceBitmap = _sourceBitmap.bitmap
            if (sourceBitmap != null) {
                val composed = decomposeAffine2d(modelTransform)
                val destinationBitmap = Bitmap.createBitmap(_outputWidth, _outputHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(destinationBitmap)
                val paint = Paint()
                paint.color = colorToArgb(color)
                // At 0.125 of the output height times the vertical scale, a 1000 px tall output
                // with scale 1 gives 125 px text, half the factor used by RandomText2.
                paint.textSize = composed.scaling.y * 0.125f * destinationBitmap.height
                paint.setTypeface(loadTypeface(font))
                paint.isAntiAlias = true
                val sourceRect = Rect(0, 0, _sourceWidth, _sourceHeight)
                val destinationRect = RectF(0f, 0f, _outputWidth.toFloat(), _outputHeight.toFloat())
                // Forces full opacity for the bitmap copy, overriding the alpha from the chosen
                // colour. This paint is used only for copying the bitmap and measuring lines; the
                // text itself is drawn with textPaint, which keeps the colour's own alpha.
                paint.alpha = 255
                canvas.drawBitmap(sourceBitmap, sourceRect, destinationRect, paint)

                // StaticLayout needs a TextPaint, so size, typeface and colour are repeated here.
                // loadTypeface therefore runs twice per compute.
                val textPaint = TextPaint()
                textPaint.textSize = composed.scaling.y * 0.125f * destinationBitmap.height
                textPaint.typeface = loadTypeface(font)
                textPaint.isAntiAlias = true
                textPaint.color = colorToArgb(color)

                val lines = text.split('\n')
                var maxWidth = 0f
                for (line in lines) {
                    // Widths are measured with paint, which has the same size and typeface as
                    // textPaint, so they agree with the layout's own measurements.
                    val width = paint.measureText(line)
                    maxWidth = max(maxWidth, width)
                }

                // Using the ceiling of the widest line as the layout width stops lines from
                // wrapping beyond the explicit newlines; for example, widths of 120.3 and 98 give
                // a width of 121.
                val staticLayout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, ceil(maxWidth).toInt())
                    .build()

                // The rectangle starts inverted so that the first line's bounds replace every side
                // through min and max.
                val totalRect = Rect(Int.MAX_VALUE, Int.MAX_VALUE, Int.MIN_VALUE, Int.MIN_VALUE)
                val lineBounds = Rect()
                for (i in 0 until staticLayout.lineCount) {
                    // The union runs from the top of the first line to the bottom of the last and
                    // gives the block's box in layout coordinates.
                    staticLayout.getLineBounds(i, lineBounds)
                    totalRect.left = min(totalRect.left, lineBounds.left)
                    totalRect.right = max(totalRect.right, lineBounds.right)
                    totalRect.bottom = max(totalRect.bottom, lineBounds.bottom)
                    totalRect.top = min(totalRect.top, lineBounds.top)
                }

                // Canvas transforms act on drawn points in reverse order. The layout is first
                // shifted so its box centre is at the origin, then rotated about that centre, then
                // moved to the bitmap centre, and finally offset by the translation in half-height
                // units: x = 0.5 on a 1000 px tall output adds 250 px.
                canvas.translate(
                    composed.translation.x * 0.5f * destinationBitmap.height,
                    composed.translation.y * 0.5f * destinationBitmap.height
                )
                canvas.translate(destinationBitmap.width * 0.5f, destinationBitmap.height * 0.5f)
                // Converts radians to degrees for Canvas.rotate.
                canvas.rotate(composed.rotation * 180 / PI.toFloat())
                canvas.translate(-totalRect.centerX().toFloat(), -totalRect.centerY().toFloat())

                staticLayout.draw(canvas)

                return BitmapHolder(destinationBitmap)
            }
        }
        // Thrown when the source is not a BitmapHolder or holds no bitmap.
        throw Exception("Could not handle bitmap in random-text - evalType: ${_evalContext.type}")
    }

    override fun getName2(): String = getClassName(this)

    override fun getPriceTier(): Availability = Availability.Free

    /**
     * Binds this object to the name "text" and returns an effect whose code applies it to source1.
     */
    override fun createEffect(model: EffectModel): Effect {
        model.defineValue(this, "text")
        return model.createCodeEffect("(text source1)")
    }

    override fun applyEffect(x: Effect, model: EffectModel) {
        handleEffect(x, model)
    }

    override fun isLocked(): Boolean = true
}
