/*
 * Sprays a few random-looking dots around each pen-down stroke point, drawn on top of a scaled
 * copy of the source image. compute copies the source bitmap into a new ARGB output, then walks
 * the stroke points in reversed order and maps each normalized position to pixels. Around each
 * point it draws five filled circles whose angle, distance and size come from hashNoise on the
 * stroke position. The last holder only decides whether a point may draw. Nothing is drawn between
 * points, so widely spaced points leave gaps. Progress is reported after every point, and a
 * summary is logged at the end.
 */
package com.bravotec.pap2.effects.draw

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

import androidx.annotation.Keep

import app.effect.ImageProcedure

import app.drawing.CompletedComputeMessage
import app.drawing.Stroke

import app.effects2.DefaultShape
import app.effects2.Effect
import app.effects2.EffectMaker
import app.effects2.EffectModel
import app.effects2.ProxyEffect

import app.ui2.Area
import app.ui2.BitmapInfoHolder
import app.ui2.attachLicense
import app.ui2.getClassName
import app.ui2.handleEffect

import app.imagefx.ui.colorToArgb
import app.imagefx.ui.hashNoise

import app.media.BitmapHolder
import app.media.MediaBitmap


import app.cache2.AppLogger
import app.cache2.TimestampedHeadList

import billing.Availability


import linalg.Vector2

import app.util.toStroke

import expr.EffectParameters
import expr.EvalContext

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

object CanvasSprayBrush :
    ImageProcedure(EffectParameters.pencilStrokesParam.withEdge(DefaultShape.spray)), EffectMaker {
    override fun isLocked(): Boolean = true

    /**
     * Returns this object wrapped by attachLicense with the Plus tier, while getPriceTier itself
     * reports Free.
     */
    fun getPlusSpec(): ProxyEffect = attachLicense(this, Availability.Plus)

    /**
     * Registers the name canvas-spray-brush and returns an effect whose expression applies it to
     * source1.
     */
    override fun createEffect(model: EffectModel): Effect {
        model.defineValue(this, "canvas-spray-brush")
        return model.createCodeEffect("(canvas-spray-brush source1)")
    }

    override fun getName2(): String = getClassName(this)
    override fun getPriceTier() = Availability.Free

    @Keep
    @Throws(Exception::class)
    fun compute(
        _sourceBitmap: MediaBitmap,
        _sourceWidth: Int,
        _sourceHeight: Int,
        _outputWidth: Int,
        _outputHeight: Int,
        strokes: TimestampedHeadList<Stroke>,
        _evalContext: EvalContext
    ): MediaBitmap {
        // Only a BitmapHolder source can be drawn, and any other MediaBitmap throws with the eval
        // type in the message.
        val sourceBitmap = (_sourceBitmap as? BitmapHolder)?.bitmap ?: throw Exception(
            "Could not handle bitmap in canvas-spray-brush - evalType: ${
                _evalContext.type
            }"
        )

        val outputBitmap =
            Bitmap.createBitmap(_outputWidth, _outputHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outputBitmap)
        val paint = Paint()
        paint.strokeCap = Paint.Cap.ROUND
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL

        val cops = Rect(0, 0, _sourceWidth, _sourceHeight)
        canvas.drawBitmap(
            sourceBitmap, cops,
            RectF(0f, 0f, _outputWidth.toFloat(), _outputHeight.toFloat()),
            paint
        )

        val last = BitmapInfoHolder()
        val count = Area()
        val first = BitmapInfoHolder()
        val aspect = _outputWidth / _outputHeight.toFloat()
        val items = strokes.toList<Any?>().asReversed()
        val progressTotal = items.size
        var wasUp = false
        for (iter in items) {
            val k = toStroke(iter)
            // x spans -aspect..aspect and y spans -1..1, both scaled by half the height. On a
            // 200x100 output, (0, 0) maps to (100, 50).
            val v = aspect + k.position.x
            val u = (k.position.y + 1.0f)
            val screenPoint = Vector2(
                (v * _outputHeight) / 2.0f,
                (u * _outputHeight) / 2.0f
            )

            // after a pen lift the next segment starts at the current point
            if (wasUp) {
                last.x = screenPoint
            }
            if (count.x == 0) {
                first.x = screenPoint
            }

            // The first point and any pen-up point draw nothing, because the first has no anchor
            // yet and the pen-up point is excluded here.
            if (last.x != null && !k.up) {
                val color = k.color
                paint.color = colorToArgb(color)
                // The radius bounds the spray: size 0.5 on a 100-pixel-high output gives 5 pixels.
                val radius = (k.size * _outputHeight * 0.1).toFloat()
                val particles = 5
                for (j in 0 until particles) {
                    // The noise is keyed on the stroke position and particle index, so the same
                    // strokes always produce the same spray. The offsets of 3 give separate samples
                    // for the angle, distance and dot size.
                    val angle = hashNoise(k.position.x, k.position.y + j * 6) * 2.0 * PI
                    // rd is how far the dot sits from the point, and both rd and the dot radius pr
                    // below are scaled by the brush radius.
                    val rd = (hashNoise(k.position.x, k.position.y + 3 + j * 6) * radius)
                    val pr = (hashNoise(k.position.x - 3, k.position.y + j * 6) * radius)
                    canvas.drawCircle(
                        (screenPoint.x + rd * cos(angle)).toFloat(),
                        (screenPoint.y + rd * sin(angle)).toFloat(),
                        pr,
                        paint
                    )
                }
            }

            // Only pen-down points become the anchor, and after a lift the anchor is reset to the
            // next point before drawing.
            if (!k.up) {
                last.x = screenPoint
            }

            count.x += 1
            wasUp = k.up
            _evalContext.reportProgress(count.x.toDouble() / progressTotal.toDouble())
        }
        // Logs the point count together with the first and last mapped points.
        AppLogger.debugLazy(
            "CanvasSprayBrush", CompletedComputeMessage(
                count,
                last,
                first, 3
            )
        )
        return BitmapHolder(outputBitmap)
    }

    override fun applyEffect(
        effect: Effect,
        model: EffectModel
    ) = handleEffect(effect, model)
}
