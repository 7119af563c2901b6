/*
 * Paints brush strokes onto a copy of a source image using soft-edged round dabs. compute first
 * stretches the source bitmap onto a new ARGB output canvas. It then walks the stroke points in
 * reversed list order, maps each normalized position to pixels, and fills the gap back to the
 * previous pen-down point with overlapping radial-gradient circles. The last and first holders,
 * the count counter and the wasUp flag carry state from one point to the next, and a pen-up point
 * breaks the chain. Progress is reported after every point, and a summary is logged at the end.
 */
package com.bravotec.pap2.effects.draw

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader

import androidx.annotation.Keep

import app.effect.ImageProcedure

import app.drawing.CompletedComputeMessage
import app.drawing.Stroke

import app.effects2.DefaultShape
import app.effects2.Effect
import app.effects2.EffectMaker
import app.effects2.EffectModel

import app.ui2.Area
import app.ui2.BitmapInfoHolder
import app.ui2.getClassName
import app.ui2.handleEffect

import app.imagefx.ui.colorToArgb

import app.media.BitmapHolder
import app.media.MediaBitmap


import app.cache2.AppLogger
import app.cache2.TimestampedHeadList

import billing.Availability


import linalg.Vector2

import app.util.toStroke

import expr.EffectParameters
import expr.EvalContext
import expr.Color2

import kotlin.math.sqrt

object CanvasSmoothCircleBrush :
    ImageProcedure(EffectParameters.pencilStrokesParam.withLabel("eraser").withEdge(
        DefaultShape.soft
    )), EffectMaker {
    override fun isLocked(): Boolean = true

    /**
     * Binds this object to the name canvas-smooth-circle-brush in the model, then returns an
     * effect whose expression applies that name to source1.
     */
    override fun createEffect(model: EffectModel): Effect {
        model.defineValue(this, "canvas-smooth-circle-brush")
        return model.createCodeEffect("(canvas-smooth-circle-brush source1)")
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
        // Only a BitmapHolder carries a platform Bitmap, so any other MediaBitmap fails here, and
        // the message includes the eval type.
        val sourceBitmap = (_sourceBitmap as? BitmapHolder)?.bitmap ?: throw Exception(
            "Could not handle bitmap in canvas-circle-brush - evalType: ${
                _evalContext.type
            }"
        )

        val outputBitmap =
            Bitmap.createBitmap(_outputWidth, _outputHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outputBitmap)
        val paint = Paint()
        paint.setAntiAlias(true)

        // The whole source rectangle is stretched into the whole output, so when the sizes differ
        // the image is scaled rather than cropped.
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
            // Both axes are scaled by half the output height, with y normalized to -1..1 and x to
            // -aspect..aspect. On a 200x100 output the aspect is 2, so (0, 0) lands at (100, 50)
            // and x=-2 lands at the left edge.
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

            // The first point has no previous point, so it only starts the segment, and pen-up
            // points draw nothing.
            if (last.x != null && !k.up) {
                val color = k.color
                paint.color = colorToArgb(color)
                // Size is relative to the output height, so size 0.5 on a 100-pixel-high output
                // gives a 5-pixel radius.
                val radius = (k.size * _outputHeight * 0.1).toFloat()

                val dx = screenPoint.x - (last.x as Vector2).x
                val dy = screenPoint.y - (last.x as Vector2).y
                val dist = sqrt((dx * dx + dy * dy).toDouble()).toFloat()
                // dir is the unit vector from the previous point to this one. At zero distance it
                // stays zero, so the loop stamps a single dab in place.
                val dir =
                    if (dist == 0.0f) Vector2(0.0f, 0.0f) else Vector2(dx / dist, dy / dist)

                // The gradient is opaque at the center and fades to transparent 0 at the rim,
                // while the paint color's alpha still scales the shader output.
                val colors = intArrayOf(
                    colorToArgb(Color2.withAlpha(color, 1.0f)),
                    colorToArgb(Color2.withAlpha(color, 1.0f)),
                    0
                )
                // The dab is solid out to the hardness fraction of the radius and then fades, so a
                // hardness near 1 gives a hard disc.
                val positionsArray = floatArrayOf(0.0f, k.hardness.toFloat(), 1.0f)
                var step = 0.0f
                val stepSize = radius * 0.66f
                // Dabs step back from the current point toward the previous one, two thirds of a
                // radius apart, and the do-while always stamps at least one. With radius 5 and
                // distance 10, dabs land at 0, 3.3, 6.6 and 9.9, and a step of 13.2 ends the loop.
                do {
                    val sx = screenPoint.x - dir.x * step
                    val sy = screenPoint.y - dir.y * step
                    paint.setShader(
                        RadialGradient(
                            sx,
                            sy,
                            radius, colors,
                            positionsArray, Shader.TileMode.CLAMP
                        )
                    )
                    canvas.drawCircle(sx, sy, radius, paint)
                    step += stepSize
                } while (step < dist)
            }

            // A pen-up point never becomes the anchor, so the lift itself is not bridged.
            if (!k.up) {
                last.x = screenPoint
            }

            count.x += 1
            wasUp = k.up
            // This is the fraction of points processed so far, and it reaches 1.0 on the last
            // point.
            _evalContext.reportProgress(count.x.toDouble() / progressTotal.toDouble())
        }
        AppLogger.debugLazy(
            "CanvasCircleBrush3", CompletedComputeMessage(
                count,
                last,
                first, 2
            )
        )
        return BitmapHolder(outputBitmap)
    }

    override fun applyEffect(
        effect: Effect,
        model: EffectModel
    ) = handleEffect(effect, model)
}
