/*
 * Implements a pixel-sort image effect. compute copies the source bitmap and walks parallel lines
 * across it at the chosen angle. It splits each line into runs where neighbouring pixels differ by
 * at most a threshold scaled from intensity. Each run is rewritten either sorted by r+g+b
 * brightness or as a linear ramp from its darkest to its brightest colour. The object is both the
 * procedure description and its effect factory: createEffect prepares an edit session before
 * returning a code effect that calls pixel-sort on source1. Progress is reported once per line,
 * and the result can be rescaled to the requested output size.
 */
package com.bravotec.pap2.effects.alchemy

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import androidx.annotation.Keep
import app.effect.ImageProcedure
import ca.Flow
import da.MapUtils
import billing.Availability
import app.effects2.EditSession
import app.effects2.EffectModel
import app.effects2.Effect
import app.effects2.EffectMaker
import app.ui2.getClassName
import app.ui2.handleEffect
import app.ui2.roundFloatToInt
import app.media.BitmapHolder
import app.media.MediaBitmap as ImageData
import app.dispatch2.EffectCallbacks
import expr.EvalContext
import expr.EffectParameters as Parameters
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * compute tests these option values: mode 0 selects brightness sorting and 1 the
 * darkest-to-brightest ramp; outputRes 0 keeps the copy's own size, 1 rescales without filtering
 * and 2 with filtering; intensity defaults to 0.15.
 */
object PixelSort : ImageProcedure(
    *arrayOf(
        Parameters.modeParam.withExtras(MapUtils.toMap(*arrayOf(
            Flow(0, "Sort"),
            Flow(1, "Interpolate")
        ))).withValueOf(0),
        Parameters.modeParam.withName("outputRes").withSeed("output resolution").withDescription(
            "output res."
        ).withExtras(MapUtils.toMap(*arrayOf(
            Flow(0, "keep sort resolution"),
            Flow(
                1,
                "scale (NN) to working resolution"
            ),
            Flow(
                2,
                "scale (Interp.) to working resolution"
            )
        ))),
        Parameters.intensityUnit.withValueOf(0.15).withResolvedType(),
        Parameters.angleParam,
        Parameters.modelTransformArea
    )
), EffectMaker {

    override fun getName2() = getClassName(this)

    override fun getPriceTier() = Availability.Free

    override fun isLocked() = true

    override fun createEffect(model: EffectModel): Effect {
        // The model must be an EditSession, otherwise this cast throws ClassCastException; the
        // value definition and the callback invocation both run before the code effect is built
        // from the expression.
        model as EditSession
        model.defineValue(this, "pixel-sort-raw")
        EffectCallbacks(10, this).invoke(model.lispEnv)
        return model.createCodeEffect("(pixel-sort source1)")
    }

    override fun applyEffect(x: Effect, model: EffectModel) {
        handleEffect(x, model)
    }

    // Sorts runs of similar pixels along parallel lines at the given angle
    @Keep
    @Throws(Exception::class)
    fun compute(
        _sourceBitmap: ImageData,
        _sourceWidth: Int,
        _sourceHeight: Int,
        _outputWidth: Int,
        _outputHeight: Int,
        intensity: Double,
        angle: Double,
        mode: Int,
        outputRes: Int,
        _evalContext: EvalContext
    ): ImageData {
        // Only a BitmapHolder with a non-null bitmap is handled; any other input falls through to
        // the exception at the end.
        val ref = (_sourceBitmap as? BitmapHolder)?.bitmap
        if (ref != null) {
            // Working on a mutable ARGB_8888 copy leaves the source bitmap unchanged, and
            // getPixels and setPixels then deal in packed ARGB ints.
            val argb = ref.copy(Bitmap.Config.ARGB_8888, true)

            // timing markers; the results are not used
            System.nanoTime()

            // The lines run along (cos theta, sin theta), a quarter turn from the angle direction.
            val theta = angle.toFloat() + PI * 0.5

            val ct = cos(theta)
            val st = sin(theta)

            val maxcolordist: Float
            // Equals 766 × intensity, on the same 0..765 scale as colorDistance; the default 0.15
            // gives 114.9, and intensity 1 or more lets every neighbour pair join a run.
            maxcolordist = 766 * (intensity.toFloat() * 100f) * .01f
            val source1Width = argb.width
            val source1Height = argb.height
            // Row-major pixels: pixel (x, y) is at y * width + x.
            val colorBuf = IntArray(source1Width * source1Height)
            argb.getPixels(colorBuf, 0, source1Width, 0, 0, source1Width, source1Height)
            // Mode 0 picks countingSortByBrightness, any other value interpolatePalette.
            val hueSort = mode == 0

            // Bucket table for countingSortByBrightness, with one slot per r+g+b sum 0..765,
            // reused for every run.
            val paletteA = IntArray(766)

            // Mostly vertical lines: each step moves down one row and tan_inv pixels sideways, so
            // x = lineCoord + y * tan_inv and lineCoord is the line's x at row 0; the else branch
            // takes mostly horizontal lines, exact diagonals included.
            if (abs(ct) < abs(st)) {
                // With st negative the line direction points upward, so runs are written back in
                // reverse to keep the order running along the line's direction.
                val flip = st < 0.0
                val tan_inv = (ct / st).toFloat()
                // The intercept range is widened so lines entering through a side edge are visited
                // too, and it is snapped to pixel centres; width 100, height 50 and tan_inv 0.5
                // give start rint(-25.25) + 0.5 = -24.5 and end 99.5, so 125 lines.
                val lineCoordStart = Math.rint((min(0.5f, -(source1Height - 0.5f) * tan_inv) - 0.5f).toDouble()).toFloat() + 0.5f
                val lineCoordEnd = Math.rint((max((source1Width - 0.5f), (source1Width - 0.5f) - (source1Height - 0.5f) * tan_inv) - 0.5f).toDouble()).toFloat() + 0.5f
                val sourceBuf = IntArray(source1Height)
                val destBuf = IntArray(source1Height)
                var lineCoord = lineCoordStart
                var i: Int
                var j: Int
                while (lineCoord <= lineCoordEnd) {
                    var x: Float
                    var y: Int
                    // A line whose row-0 intercept lies outside the image enters through a side
                    // edge, and its first row solves x = 0.5 (tan_inv > 0) or x = width - 0.5
                    // (tan_inv < 0). Given the range above, positive slopes start only left of the
                    // image and negative ones only right of it; lineCoord -10.5 with tan_inv 0.5
                    // gives y = 22 and x = 0.5.
                    if (lineCoord <= 0.0f || lineCoord >= source1Width) {
                        if (tan_inv > 0.0f) {
                            y = roundFloatToInt((0.5f - lineCoord) / tan_inv)
                            x = lineCoord + y.toFloat() * tan_inv
                        } else if (tan_inv < 0.0f) {
                            y = roundFloatToInt((source1Width - 0.5f - lineCoord) / tan_inv)
                            x = lineCoord + y.toFloat() * tan_inv
                        } else {
                            x = lineCoord
                            y = 0
                        }
                    } else {
                        x = lineCoord
                        y = 0
                    }
                    i = y
                    // j holds the colour at row i of the current line whenever a run starts.
                    j = if (i < source1Height - 1 && x > 0.0f && x < source1Width) {
                        colorBuf[i * source1Width + x.toInt()]
                    } else {
                        0
                    }
                    // Each pass either rewrites a run of two or more pixels or skips a single
                    // pixel, and in both cases i ends on the row where the next run begins.
                    while (i < source1Height - 1 && x > 0.0f && x < source1Width) {
                        // we start the sequence along the sorting line
                        // terminated by end of canvas or
                        // by "too much color difference"
                        sourceBuf[0] = j
                        var len = 1
                        var i2 = i + 1
                        var xxi = lineCoord + i2 * tan_inv
                        var continueSort = true
                        // Each new pixel is compared with the previous one on the line, not with
                        // the run's first pixel, so a slow gradient can form one long run; the
                        // pixel that breaks the run stays in j and starts the next run.
                        while (continueSort && i2 < source1Height && xxi > 0.0f && xxi < source1Width) {
                            val color = colorBuf[i2 * source1Width + xxi.toInt()]
                            continueSort = colorDistance(color, j) <= maxcolordist
                            if (continueSort) {
                                sourceBuf[len++] = color
                                ++i2
                                xxi += tan_inv
                            }
                            j = color
                        }
                        // Single pixels are left untouched.
                        if (len > 1) {
                            if (hueSort) {
                                countingSortByBrightness(sourceBuf, len, paletteA, destBuf)
                            } else {
                                interpolatePalette(len, sourceBuf, destBuf)
                            }
                            // i still points at the run's first row; the write loop advances it to
                            // the row just after the run.
                            var xx = lineCoord + i * tan_inv
                            // write the sorted run back, reversed when flipped
                            if (flip) {
                                for (l in len - 1 downTo 0) {
                                    // An index outside colorBuf ends this run's write-back without
                                    // failing the effect.
                                    try {
                                        colorBuf[i * source1Width + xx.toInt()] = destBuf[l]
                                        ++i
                                        xx += tan_inv
                                    } catch (e: ArrayIndexOutOfBoundsException) {
                                        break
                                    }
                                }
                            } else {
                                for (l in 0 until len) {
                                    try {
                                        colorBuf[i * source1Width + xx.toInt()] = destBuf[l]
                                        ++i
                                        xx += tan_inv
                                    } catch (e: ArrayIndexOutOfBoundsException) {
                                        break
                                    }
                                }
                            }
                        } else {
                            // A lone pixel: i2 is i + 1 here, and j already holds that next pixel.
                            i = i2
                        }
                    }
                    // Fraction of lines done, reaching 1 on the last line; in the 125-line example
                    // the first report is 1/125.
                    _evalContext.reportProgress(((lineCoord + 1.0f - lineCoordStart) / (lineCoordEnd - lineCoordStart + 1.0f)).toDouble())
                    lineCoord += 1f
                }
            } else {
                // Mostly horizontal lines: each step moves one column right and tan_inv rows, with
                // lineCoord as the y at column 0, mirroring the branch above.
                val flip = ct < 0.0
                val tan_inv = (st / ct).toFloat()
                // Same intercept range as the vertical branch with width and height exchanged.
                val lineCoordStart = Math.rint((min(0.5f, -(source1Width - 0.5f) * tan_inv) - 0.5f).toDouble()).toFloat() + 0.5f
                val lineCoordEnd = Math.rint((max((source1Height - 0.5f), (source1Height - 0.5f) - (source1Width - 0.5f) * tan_inv) - 0.5f).toDouble()).toFloat() + 0.5f
                val sourceBuf = IntArray(source1Width)
                val destBuf = IntArray(source1Width)
                var lineCoord = lineCoordStart
                var i: Int
                var j: Int
                var k: Int
                var l: Int
                while (lineCoord <= lineCoordEnd) {
                    var y: Float
                    var x: Int
                    // Entry column for lines whose column-0 intercept lies above or below the
                    // image, solved for y = 0.5 or y = height - 0.5.
                    if (lineCoord <= 0.0f || lineCoord >= source1Height) {
                        if (tan_inv > 0.0f) {
                            x = roundFloatToInt((0.5f - lineCoord) / tan_inv)
                            y = lineCoord + x.toFloat() * tan_inv
                        } else if (tan_inv < 0.0f) {
                            x = roundFloatToInt((source1Height - 0.5f - lineCoord) / tan_inv)
                            y = lineCoord + x.toFloat() * tan_inv
                        } else {
                            x = 0
                            y = lineCoord
                        }
                    } else {
                        x = 0
                        y = lineCoord
                    }
                    i = x
                    j = if (i < source1Width - 1 && y > 0.0f && y < source1Height) {
                        colorBuf[y.toInt() * source1Width + i]
                    } else {
                        0
                    }
                    while (i < source1Width - 1 && y > 0.0f && y < source1Height) {
                        sourceBuf[0] = j
                        k = 1
                        l = i + 1
                        var yyi = lineCoord + l * tan_inv
                        var continueSort = true
                        // Same neighbour-to-neighbour run test as in the vertical branch.
                        while (continueSort && l < source1Width && yyi > 0.0f && yyi < source1Height) {
                            val color = colorBuf[yyi.toInt() * source1Width + l]
                            continueSort = colorDistance(color, j) <= maxcolordist
                            if (continueSort) {
                                sourceBuf[k++] = color
                                ++l
                                yyi += tan_inv
                            }
                            j = color
                        }
                        if (k > 1) {
                            if (hueSort) {
                                countingSortByBrightness(sourceBuf, k, paletteA, destBuf)
                            } else {
                                interpolatePalette(k, sourceBuf, destBuf)
                            }
                            var yy = lineCoord + i * tan_inv
                            // write the sorted run back, reversed when flipped
                            if (flip) {
                                for (m in k - 1 downTo 0) {
                                    try {
                                        colorBuf[yy.toInt() * source1Width + i] = destBuf[m]
                                        ++i
                                        yy += tan_inv
                                    } catch (e: ArrayIndexOutOfBoundsException) {
                                        break
                                    }
                                }
                            } else {
                                for (m in 0 until k) {
                                    try {
                                        colorBuf[yy.toInt() * source1Width + i] = destBuf[m]
                                        ++i
                                        yy += tan_inv
                                    } catch (e: ArrayIndexOutOfBoundsException) {
                                        break
                                    }
                                }
                            }
                        } else {
                            i = l
                        }
                    }
                    _evalContext.reportProgress(((lineCoord + 1.0f - lineCoordStart) / (lineCoordEnd - lineCoordStart + 1.0f)).toDouble())
                    lineCoord += 1f
                }
            }
            System.nanoTime()
            // All runs were rewritten in colorBuf, and this single copy puts them back into the
            // bitmap.
            argb.setPixels(colorBuf, 0, source1Width, 0, 0, source1Width, source1Height)
            System.nanoTime()
            // Scaling uses output size over source size, with filtering only for outputRes 2; the
            // source width and height must fit inside argb for createBitmap.
            return if (outputRes == 0) BitmapHolder(argb) else {
                val m = Matrix()
                m.postScale(
                    _outputWidth.toFloat() / _sourceWidth,
                    _outputHeight.toFloat() / _sourceHeight
                )
                val output = Bitmap.createBitmap(
                    argb,
                    0,
                    0,
                    _sourceWidth,
                    _sourceHeight,
                    m,
                    outputRes == 2
                )
                BitmapHolder(output)
            }
        }
        // Reached only when the input is not a BitmapHolder or its bitmap is null.
        throw Exception("Could not handle bitmap in pixel-sort - evalType: " + _evalContext.type)
    }

    // Finds the darkest and brightest colors
    // and interpolates linearly between them.
    @JvmStatic
    fun interpolatePalette(colorCount: Int, sourceBuf: IntArray, destBuf: IntArray) {
        // Position 0 gets the darkest input, the last position the brightest, and those between a
        // per-channel blend that includes alpha; compute calls this only for runs of two or more.
        // Three colours with darkest (0,0,0) and brightest (200,100,50) give f = 0, 0.5, 1 and a
        // middle colour of (100,50,25).
        if (colorCount <= 0) {
            return
        }

        var darkCol = Color.WHITE
        var brightCol = Color.BLACK
        var darkVal = Int.MAX_VALUE
        var brightVal = Int.MIN_VALUE
        // Find darkest and brightest colors
        for (i in 0 until colorCount) {
            val col = sourceBuf[i]
            // Brightness is r+g+b in 0..765; strict comparisons keep the first colour seen when
            // extremes tie.
            val dist = Color.red(col) + Color.green(col) + Color.blue(col)
            if (dist < darkVal) {
                darkVal = dist
                darkCol = col
            }
            if (dist > brightVal) {
                brightVal = dist
                brightCol = col
            }
        }
        // Now interpolate between them
        for (i in 0 until colorCount) {
            // Normalized location 0..1
            var f = i.toFloat() / (colorCount.toFloat() - 1)
            val colorSegment = IntArray(0)
            // Map to palette location
            val col: Int
            // With f = i / (colorCount - 1), the first and last positions take the extremes
            // exactly.
            if (f <= 0.0f) {
                col = darkCol
            } else if (f >= 1.0f) {
                col = brightCol
            } else {
                var startCol: Int
                var endCol: Int
                // More than two colors interpolation
                if (f > 1.0f) {
                    if (f <= 2.0f) {
                        startCol = brightCol
                        endCol = colorSegment[0] // first interpolated color
                    } else {
                        startCol = colorSegment[f.toInt() - 2] // two before f
                        endCol = colorSegment[f.toInt() - 1] // one before f
                    }
                    f -= f.toInt().toFloat() // Interpolate between fraction
                } else {
                    startCol = darkCol
                    endCol = brightCol
                }
                val one = 1f - f
                val alpha = roundFloatToInt(Color.alpha(startCol) * one + Color.alpha(endCol) * f)
                val red = roundFloatToInt(Color.red(startCol) * one + Color.red(endCol) * f)
                val green = roundFloatToInt(Color.green(startCol) * one + Color.green(endCol) * f)
                val blue = roundFloatToInt(Color.blue(startCol) * one + Color.blue(endCol) * f)
                col = Color.argb(alpha, red, green, blue)
            }
            destBuf[i] = col
        }
    }

    // use counting sort to classify the given colours count according to brightness
    @JvmStatic
    fun countingSortByBrightness(
        colorBuf: IntArray,
        colorCount: Int,
        paletteSuggestion: IntArray,
        result: IntArray
    ) {
        // Stable counting sort on r+g+b, so equal-brightness colours keep their input order.
        // paletteSuggestion needs at least 766 slots and is cleared on each call, so one buffer
        // serves every run; result needs colorCount slots.
        if (colorCount <= 0) {
            return
        }
        run {
            var i = 0
            while (i < 766) {
                paletteSuggestion[i] = 0
                i++
            }
        }
        var j = 0
        // Counts how many colours fall in each brightness bucket.
        for (i in 0 until colorCount) {
            val col = colorBuf[i]
            val d = Color.red(col) + Color.green(col) + Color.blue(col)
            val tidx = d
            ++paletteSuggestion[tidx]
        }
        var sum = 0
        // Turns counts into starting offsets: brightnesses [10, 5, 10] give counts 1 at 5 and 2 at
        // 10, then offsets 0 for 5 and 1 for 10.
        for (i in 0 until 766) {
            val counted = paletteSuggestion[i]
            paletteSuggestion[i] = sum
            sum += counted
        }
        // Places each colour at its bucket's next free slot; the example above comes out as
        // [second, first, third].
        for (i in 0 until colorCount) {
            val col = colorBuf[j]
            val d = Color.red(col) + Color.green(col) + Color.blue(col)
            val tidx = d
            result[paletteSuggestion[tidx]] = col
            ++paletteSuggestion[tidx]
            ++j
        }
    }

    /**
     * Ranges from 0 to 765, and alpha is ignored.
     */
    fun colorDistance(a: Int, b: Int): Float {
        // sum of the absolute channel differences
        // between two pixels values in rgb space
        return (abs(Color.red(a) - Color.red(b))
            + abs(Color.green(a) - Color.green(b))
            + abs(Color.blue(a) - Color.blue(b)))
            .toFloat()
    }
}
