/*
 * Generates a small grayscale threshold pattern for ordered dithering, optionally enlarged to the
 * output size. getPatternSize picks the grid dimensions for the chosen mode. compute fills a
 * bitmap of that size with ranks divided by the largest rank, and toGray turns each value into a
 * gray level. It returns the grid at its native size, or stretched by a scaling matrix to the
 * output size, depending on outputRes.
 */
package com.bravotec.pap2.effects.generate

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix

import androidx.annotation.Keep

import app.effect.ImageProcedure2

import app.effects2.Effect
import app.effects2.EffectMaker
import app.effects2.EffectMakerDelegate
import app.effects2.EffectModel

import app.media.BitmapHolder
import app.media.MediaBitmap as BitmapSource

import app.cache2.Dimension

import app.compose.ColumnLayout

import app.imagefx.ui.listOfNonNull

import app.ui2.getClassName
import app.ui2.handleEffect
import app.ui2.roundFloatToInt

import app.flow.Flow

import app.collections.MapUtils

import billing.Availability

import expr.EffectParameters
import expr.EvalContext



/**
 * The first parameter is a mode from 0 to 6 with default 0. The second is a renamed mode parameter
 * named outputRes, whose two labelled choices are 0 for minimum resolution and 1 for
 * nearest-neighbour scaling, with default 0.
 */
object DitheringPattern : ImageProcedure2(
    arrayOf(
        ColumnLayout.withRange(0.0, 6.0, EffectParameters.modeParam).withValueOf(0),
        EffectParameters.modeParam.withName("outputRes").withSeed("output resolution")
            .withDescription("output res.")
            .withExtras(
                MapUtils.toMap(
                    *arrayOf(
                        Flow(0, "minimum resolution"),
                        Flow(1, "scale (NN) to working resolution")
                    )
                )
            ).withValueOf(0)
    )
), EffectMaker {
    override fun isLocked(): Boolean = true

    /**
     * Maps 0..1 to a gray level by rounding v*255 and clamping it to 0..255, so 1/3 becomes 85 and
     * 2/3 becomes 170.
     */
    fun toGray(v: Float): Int {
        val a = 255
        val b = a
        val c = 0
        val d = roundFloatToInt(v * a).coerceIn(c..b)
        return Color.rgb(d, d, d)
    }

    /**
     * Each pair of modes shares one grid size, mode 6 uses 8x8, and any other value falls back to
     * 2x2.
     */
    fun getPatternSize(mode: Int): Dimension = when (mode) {
        0, 1 -> Dimension(2, 2)
        2, 3 -> Dimension(3, 3)
        4, 5 -> Dimension(4, 4)
        6 -> Dimension(8, 8)
        else -> Dimension(2, 2)
    }

    override fun createEffect(model: EffectModel): Effect {
        model.defineValue(this, "dithering-pattern")
        return model.createCodeEffect("(dithering-pattern)")
    }

    override fun getName2(): String = getClassName(this)
    override fun getPriceTier() = Availability.Free

    fun newOptions(): EffectMakerDelegate {
        return EffectMakerDelegate(this)
    }

    @Keep
    fun compute(
        _outputWidth: Int,
        _outputHeight: Int,
        mode: Int,
        outputRes: Int,
        _evalContext: EvalContext
    ): BitmapSource {
        val dim = getPatternSize(mode)
        // The pattern bitmap is exactly one grid cell per pixel. For a mode that no branch below
        // matches, it stays as created.
        val pat0 = Bitmap.createBitmap(
            dim.width, dim.height, Bitmap.Config.ARGB_8888
        )
        when (mode) {
            // Ranks 0 to 3 divided by 3 give the row-major grays 0, 170, 255 and 85.
            0 -> pat0.setPixels(
                listOfNonNull(
                    0,
                    2,
                    3,
                    1
                ).map { it / 3f }.map { toGray(it) }
                    .toIntArray(), 0, dim.width, 0, 0, dim.width, dim.height
            )
            // The same four ranks in row order, which produce a ramp instead of a scattered
            // layout.
            1 -> pat0.setPixels(
                listOfNonNull(
                    0,
                    1,
                    2,
                    3
                ).map { it / 3f }.map { toGray(it) }
                    .toIntArray(), 0, dim.width, 0, 0, dim.width, dim.height
            )
            // Each of the nine ranks 0 to 8 appears once, and dividing by 8 spreads them from
            // black to white.
            2 -> pat0.setPixels(
                listOfNonNull(
                    7,
                    0,
                    6,
                    1,
                    8,
                    2,
                    4,
                    3,
                    5
                ).map { it / 8f }.map { toGray(it) }
                    .toIntArray(), 0, dim.width, 0, 0, dim.width, dim.height
            )
            3 -> pat0.setPixels(
                listOfNonNull(
                    0,
                    4,
                    3,
                    7,
                    8,
                    5,
                    2,
                    6,
                    1
                ).map { it / 8f }.map { toGray(it) }
                    .toIntArray(), 0, dim.width, 0, 0, dim.width, dim.height
            )
            // Each of the 16 ranks 0 to 15 appears once, and dividing by 15 spreads them evenly
            // from black to white.
            4 -> pat0.setPixels(
                listOfNonNull(
                    0, 8, 2, 10,
                    12, 4, 14, 6,
                    3, 11, 1, 9,
                    15, 7, 13, 5
                ).map { it / 15f }.map { toGray(it) }
                    .toIntArray(), 0, dim.width, 0, 0, dim.width, dim.height
            )
            // The same 16 ranks in plain row order, which produce a ramp.
            5 -> pat0.setPixels(
                listOfNonNull(
                    0, 1, 2, 3,
                    4, 5, 6, 7,
                    8, 9, 10, 11,
                    12, 13, 14, 15
                ).map { it / 15f }.map { toGray(it) }
                    .toIntArray(), 0, dim.width, 0, 0, dim.width, dim.height
            )
            // Each of the 64 ranks 0 to 63 appears once in the 8x8 grid, and is divided by 63.
            6 -> pat0.setPixels(
                listOfNonNull(
                        0, 32, 8, 40, 2, 34, 10, 42,
                        48, 16, 56, 24, 50, 18, 58, 26,
                        12, 44, 4, 36, 14, 46, 6, 38,
                        60, 28, 52, 20, 62, 30, 54, 22,
                        3, 35, 11, 43, 1, 33, 9, 41,
                        51, 19, 59, 27, 49, 17, 57, 25,
                        15, 47, 7, 39, 13, 45, 5, 37,
                        63, 31, 55, 23, 61, 29, 53, 21
                    ).map { it / 63f }.map { toGray(it) }
                    .toIntArray(), 0, dim.width, 0, 0, dim.width, dim.height
            )
        }
        // At 0 the tiny grid itself is returned, for example 4x4 pixels in mode 4.
        if (outputRes == 0) {
            return BitmapHolder(pat0)
        } else {
            // The grid is stretched over the whole output rather than tiled. On a 640x480 output
            // in mode 4, each cell becomes a 160x120 block.
            val sx = _outputWidth.toFloat() / dim.width
            val sy = _outputHeight.toFloat() / dim.height
            val out = Matrix()
            // scale to the output size
            out.postScale(sx, sy)
            // The filter flag is true only when outputRes is 2, so choice 1 scales with nearest
            // neighbour and keeps the cell edges hard.
            return BitmapHolder(
                Bitmap.createBitmap(
                    pat0, 0, 0, dim.width, dim.height,
                    out, outputRes == 2
                )
            )
        }
    }

    override fun applyEffect(
        effect: Effect,
        model: EffectModel
    ) = handleEffect(effect, model)
}
