/*
 * Paints recorded pencil strokes over an image. The source is scaled onto a new canvas of the
 * output size. The stroke list is then replayed in reverse of its toList order, joining
 * consecutive pen-down points with round-capped, anti-aliased lines in each stroke's colour and
 * size. The pen state passes from point to point through tracing and penUp, so the points must be
 * handled in sequence. tracingCount and completed also feed the debug log.
 */
package com.bravotec.pap2.effects.draw

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import androidx.annotation.Keep
import app.effects2.Effect
import app.effects2.EffectMaker
import app.effects2.EffectModel
import app.effect.ImageProcedure
import expr.EvalContext
import expr.EffectParameters
import expr.Value
import linalg.Vector2
import app.util.toStroke
import app.imagefx.ui.colorToArgb
import app.media.MediaBitmap as BitmapBase
import app.media.BitmapHolder
import billing.Availability
import app.cache2.AppLogger
import app.cache2.TimestampedHeadList
import app.ui2.getClassName
import app.ui2.handleEffect

object CanvasCircleBrush : ImageProcedure(EffectParameters.pencilStrokesParam), EffectMaker {

    override fun createEffect(model: EffectModel): Effect {
        model.register(this, "canvas-circle-brush")
        return model.createCodeEffect("(canvas-circle-brush source1)")
    }

    override fun getName2(): String {
        return getClassName(this)
    }

    override fun getPriceTier(): Availability {
        return Availability.Free
    }

    @Keep
    @Throws(Exception::class)
    fun compute(
        _sourceBitmap: BitmapBase,
        _sourceWidth: Int,
        _sourceHeight: Int,
        _outputWidth: Int,
        _outputHeight: Int,
        strokes: TimestampedHeadList<*>,
        _evalContext: EvalContext,
    ): BitmapBase {
        // A source that is not a BitmapHolder, or that holds no bitmap, skips drawing and reaches
        // the exception at the end.
        val input = (_sourceBitmap as? BitmapHolder)?.bitmap
        if (input != null) {
            val output = Bitmap.createBitmap(_outputWidth, _outputHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val paint = Paint(
            ).apply {
                this.strokeCap = Paint.Cap.ROUND
                this.isAntiAlias = true
            }
            val w = _outputWidth.toFloat()
            val h = _outputHeight.toFloat()
            val r1 = Rect(0, 0, _sourceWidth, _sourceHeight)
            // The whole source rectangle is drawn into the whole output rectangle, stretching it
            // if the aspect ratios differ.
            val r2 = RectF(0F, 0F, w, h)
            canvas.drawBitmap(
                input,
                r1,
                r2,
                paint,
            )


            var tracing: Vector2? = null
            var tracingCount = 0
            var completed: Vector2? = null
            val l = strokes.toList().asReversed()
            val s = l.size
            var penUp = false
            for (item in l) {
                val stroke = toStroke(item)
                // With a 400x200 output, position (0, 0) maps to (200, 100), the centre, and (-2,
                // -1) maps to (0, 0).
                val v1 = stroke.position
                // Stroke coordinates are mapped onto the output canvas, y running from -1 to 1.
                val v1Cropped = Vector2(
                    (w / h + v1.x) * h / 2,
                    (v1.y + 1.0F) * h / 2,
                )
                // After a pen-up point, tracing restarts at the current point, so the line drawn
                // for it starts and ends there instead of joining the earlier point.
                if (penUp) tracing = v1Cropped
                // tracingCount is 0 only on the first point, so completed keeps the first mapped
                // point.
                if (tracingCount == 0) completed = v1Cropped

                val last = tracing
                penUp = stroke.up

                // The first point has no earlier point, since tracing is still null, and a pen-up
                // point is never drawn to.
                if (last != null && !penUp) {
                    paint.color = colorToArgb(stroke.color)
                    // Stroke width is size times a tenth of the output height: size 0.5 on a
                    // 200-pixel-high output gives 10 pixels.
                    paint.strokeWidth = (stroke.size * _outputHeight * 0.1).toFloat()
                    canvas.drawLine(last.x, last.y, v1Cropped.x, v1Cropped.y, paint)
                }
                if (!penUp) tracing = v1Cropped
                // Reports the fraction of points done: four points report 0.25, 0.5, 0.75 and 1.0.
                _evalContext.reportProgress((++tracingCount).toDouble() / s)
            }


            AppLogger.debugLazy("CanvasCircleBrush3") {
                "tracingCount=$tracingCount tracing=$tracing completed=$completed"
            }



            return BitmapHolder(output)
        }
        throw Exception("Could not handle bitmap in canvas-circle-brush - evalType: ${_evalContext.type}")
    }

    override fun applyEffect(effect: Effect, model: EffectModel) {
        handleEffect(effect, model)
    }

    override fun isLocked(): Boolean {
        return true
    }
}
