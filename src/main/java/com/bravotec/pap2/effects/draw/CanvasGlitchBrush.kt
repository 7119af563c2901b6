/*
 * Replays pencil strokes as a glitch effect. The source is scaled onto a new output canvas. At
 * each pen-down point that has an earlier point, a square patch of the canvas chosen by hashNoise
 * of the point's position is drawn onto a square centred on that point. The strokes are read by
 * walking the list from its head through each node's parent, then reversed so that replay runs
 * oldest first. Pen state is carried through tracing and penUp, and progress is reported after
 * each point.
 */
package com.bravotec.pap2.effects.draw

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import androidx.annotation.Keep
import app.effects2.DefaultShape
import app.effects2.Effect
import app.effects2.EffectMaker
import app.effects2.EffectModel
import app.effects2.ProxyEffect
import app.effect.ImageProcedure
import expr.EvalContext
import expr.EffectParameters
import expr.Value
import linalg.Vector2
import app.util.toStroke
import app.imagefx.ui.colorToArgb
import app.imagefx.ui.hashNoise
import app.media.MediaBitmap as BitmapBase
import app.media.BitmapHolder
import billing.Availability
import app.cache2.AppLogger
import app.cache2.TimestampedHeadList
import app.cache2.ChildNode
import app.ui2.attachLicense
import app.ui2.getClassName
import app.ui2.handleEffect
import kotlin.math.roundToInt

object CanvasGlitchBrush : ImageProcedure(EffectParameters.pencilStrokesParam.withEdge(DefaultShape.param)), EffectMaker {

    override fun createEffect(model: EffectModel): Effect {
        model.register(this, "canvas-glitch-brush")
        return model.createCodeEffect("(canvas-glitch-brush source1)")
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
        val input = (_sourceBitmap as? BitmapHolder)?.bitmap
        if (input != null) {
            val output = Bitmap.createBitmap(_outputWidth, _outputHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val paint = Paint(
            ).apply {
                this.strokeCap = Paint.Cap.ROUND
                this.isAntiAlias = true
                this.style = Paint.Style.FILL
            }
            val w = _outputWidth.toFloat()
            val h = _outputHeight.toFloat()
            val r1 = Rect(0, 0, _sourceWidth, _sourceHeight)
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

            // The head of the list is the newest stroke; collect (index, stroke) pairs and replay them oldest first.
            val indexed = ArrayList<Pair<Int, Any?>>()
            // The walk ends at a list of length 0, and each non-empty node is cast to ChildNode,
            // which throws if it is another type. The index is length minus 1, so three strokes
            // give (2, newest), (1, middle), (0, oldest), and the order becomes 0, 1, 2 after
            // reversing.
            var rest: TimestampedHeadList<*> = strokes
            while (rest.length > 0) {
                val node = rest as ChildNode
                indexed.add(Pair(node.length - 1, node.payload))
                rest = node.parent
            }
            val ordered = indexed.asReversed()
            val s = ordered.size
            var penUp = false
            for ((index, item) in ordered) {
                val stroke = toStroke(item)
                val v1 = stroke.position
                val v1Cropped = Vector2(
                    (w / h + v1.x) * h / 2,
                    (v1.y + 1.0F) * h / 2,
                )
                // After a pen-up point, tracing restarts at the current point, so no patch joins
                // it to the point before the pen-up.
                if (penUp) tracing = v1Cropped
                if (tracingCount == 0) completed = v1Cropped

                val last = tracing
                penUp = stroke.up
                // Nothing is drawn for the first point or for a pen-up point.
                if (last != null && !penUp) {
                    colorToArgb(stroke.color)
                    val size = (stroke.size * _outputHeight * 0.1).toFloat()
                    // maxOffset is half the side of the patch: a noise value of 0.5 with size 20
                    // gives 10, a 20-pixel square.
                    val maxOffset = (((v1.x - 3) hashNoise v1.y) * size).roundToInt()
                    val noiseX = v1.x hashNoise (v1.y - 1)
                    // With noise in 0..1, the patch centre lies between maxOffset and the canvas
                    // size minus maxOffset. For example, width 400, maxOffset 10 and noise 0.5
                    // give offsetX = 190 + 10 = 200.
                    val diameter = maxOffset * 2
                    // A noise-chosen patch of the canvas is copied onto the stroke point.
                    val offsetX = (noiseX * (output.width - diameter)).toInt() + maxOffset
                    val offsetY = (((v1.x - 1) hashNoise v1.y) * (output.height - diameter)).toInt() + maxOffset

                    // A square of side 2 * maxOffset centred on (offsetX, offsetY); with the
                    // example numbers it spans 190 to 210 horizontally.
                    val src = Rect(
                        offsetX - maxOffset,
                        offsetY - maxOffset,
                        offsetX + maxOffset,
                        offsetY + maxOffset,
                    )
                    val radius = maxOffset.toFloat()
                    // The destination has the same side as the source square, so the patch is
                    // moved without scaling.
                    val dest = RectF(
                        v1Cropped.x - radius,
                        v1Cropped.y - radius,
                        v1Cropped.x + radius,
                        v1Cropped.y + radius,
                    )
                    canvas.drawBitmap(
                        output,
                        src,
                        dest,
                        paint,
                    )
                }
                if (!penUp) tracing = v1Cropped
                // Progress is the fraction of points handled, reaching 1.0 after the last point.
                _evalContext.reportProgress((++tracingCount).toDouble() / s)
            }

            AppLogger.debugLazy("CanvasGlitchBrush") {
                "tracingCount=$tracingCount tracing=$tracing completed=$completed"
            }


            return BitmapHolder(output)
        }
        // Reached only when the source has no usable Bitmap.
        throw Exception("Could not handle bitmap in canvas-glitch-brush - evalType: ${_evalContext.type}")
    }

    override fun applyEffect(effect: Effect, model: EffectModel) {
        handleEffect(effect, model)
    }

    override fun isLocked(): Boolean {
        return true
    }

    /**
     * Returns this procedure wrapped by attachLicense at the Pro tier, while getPriceTier on the
     * object itself reports Free.
     */
    fun asPro(): ProxyEffect {
        return attachLicense(this, Availability.Pro)
    }
}
