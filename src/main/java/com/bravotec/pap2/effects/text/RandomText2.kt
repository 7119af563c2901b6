/*
 * Draws a test caption over a resized copy of the source image. compute scales the source into a
 * new ARGB_8888 bitmap of the output size. It then draws "TEST " followed by the mode number in
 * the chosen colour, placed and turned by the parts that decomposeAffine2d extracts from the model
 * transform. The EffectMaker methods register the procedure under "random-text2" and build an
 * effect from a code expression that applies it to source1. Only a BitmapHolder source with a
 * non-null bitmap is rendered; any other input throws.
 */
package com.bravotec.pap2.effects.text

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
import expr.Color2
import expr.EffectParameters
import expr.EvalContext
import linalg.Mat3
import app.ui2.getClassName
import app.ui2.handleEffect
import app.compose.ColumnLayout
import app.media.BitmapHolder
import app.media.MediaBitmap
import billing.Availability
import app.effect.ImageProcedure
import app.imagefx.ui.decomposeAffine2d
import app.imagefx.ui.colorToArgb
import kotlin.math.PI

class RandomText2 :
    ImageProcedure(
        ColumnLayout.range(1.0, 10000.0, EffectParameters.modeParam),
        EffectParameters.modelTransformArea,
        EffectParameters.colorParam.withDefault(DefaultShape.DEFAULT)
    ), EffectMaker {

    @Keep
    fun compute(
        _sourceBitmap: MediaBitmap,
        _sourceWidth: Int,
        _sourceHeight: Int,
        _outputWidth: Int,
        _outputHeight: Int,
        mode: Int,
        color: Color2,
        modelTransform: Mat3,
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
                // Text height follows the output height and the vertical scale only, so for a 1000
                // px tall output and a y-scale of 1 the text is 250 px, whatever the output width.
                paint.textSize = composed.scaling.y * 0.25f * destinationBitmap.height
                paint.isAntiAlias = true
                val sourceRect = Rect(0, 0, _sourceWidth, _sourceHeight)
                val destinationRect = RectF(0f, 0f, _outputWidth.toFloat(), _outputHeight.toFloat())
                // The whole source is stretched to fill the output rectangle, so its aspect ratio
                // is not kept when source and output shapes differ.
                canvas.drawBitmap(sourceBitmap, sourceRect, destinationRect, null)
                val text = "TEST $mode"
                val bounds = Rect()
                // Bounds are measured relative to the baseline start, so this first translation
                // moves the drawing origin to the point that puts the glyph box's centre at the
                // bitmap centre.
                paint.getTextBounds(text, 0, text.length, bounds)
                canvas.translate(
                    destinationBitmap.width * 0.5f - bounds.centerX(),
                    destinationBitmap.height * 0.5f - bounds.centerY()
                )
                // Both offsets are in units of half the output height: an x translation of 1 on a
                // 1000 px tall output moves the text 500 px right.
                canvas.translate(
                composed.translation.x * 0.5f * destinationBitmap.height,
                composed.translation.y * 0.5f * destinationBitmap.height
                )
                // Converts radians to degrees; the turn pivots on the text's baseline start point,
                // not on the glyph box centre.
                canvas.rotate(composed.rotation * 180 / PI.toFloat())

                canvas.drawText(text, 0f, 0f, paint)

                return BitmapHolder(destinationBitmap)
            }
        }
        // Reached when the source is not a BitmapHolder or holds no bitmap.
        throw Exception("Could not handle bitmap in random-text - evalType: ${_evalContext.type}")
    }

    override fun getName2(): String = getClassName(this)

    override fun getPriceTier(): Availability = Availability.Free

    companion object {

        init {
            // An instance is created as soon as the class is loaded.
            RandomText2()
        }
    }

    override fun createEffect(model: EffectModel): Effect {
        model.defineValue(this, "random-text2")
        return model.createCodeEffect("(random-text2 source1)")
    }

    override fun applyEffect(x: Effect, model: EffectModel) {
        handleEffect(x, model)
    }

    override fun isLocked(): Boolean = true

}
