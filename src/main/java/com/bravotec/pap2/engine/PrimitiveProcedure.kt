/*
 * Implements image primitives for an expression evaluator: brightness and swirl pixel effects,
 * loading images from a URI, a procedural checkerboard, and small helpers for equality, numeric
 * type widening and node maps. The two effects follow the same path. They size the output from the
 * source aspect ratio and the requested resolution through dimensionFor, then copy the source
 * bitmap into an IntArray. Each output pixel is mapped back to a clamped, nearest source pixel.
 * After every row they check evalContext.task.done and throw NoValueException.instance to abandon
 * the work. When evalContext.type is 3, the loaders return only a sized viewport, and a failed
 * load yields a 1x1 empty bitmap instead of an exception.
 */
package com.bravotec.pap2.engine

import android.graphics.Color
import android.net.Uri
import androidx.annotation.Keep
import app.media.AssetFiles
import app.effect.ImageValue
import expr.CachedNode
import expr.Color2
import expr.DoubleType
import expr.EvalContext
import expr.FilterConfig
import expr.FloatType
import expr.IntType
import expr.MaterialType
import expr.NoValueException
import expr.NumberType
import expr.ReadOnlyParamMap
import expr.ResolutionChooser
import expr.StringLiteral
import app.core.textureSize as dimensionFor
import app.imagefx.ui.smoothStep
import linalg.Mat3
import app.media.BitmapHolder
import tuple.Flow
import app.cache2.AppLogger
import app.cache2.Dimension
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Adds 0.1 * intensity to each normalized channel and clamps the result, so the output is always
 * opaque and the source alpha is dropped. For example, with intensity 2 a red of 128 becomes
 * (0.502 + 0.2) * 255 = 179, while 250 exceeds 255 and clamps. A negative intensity darkens the
 * image, down to a floor of 0.
 */
@Keep
@Throws(NoValueException::class)
fun brightness(
    source: ImageValue,
    intensity: Double,
    resolution: Int,
    evalContext: EvalContext
): ImageValue {
    val srcWidth = source.width
    val srcHeight = source.height

    val aspect = srcWidth.toDouble() / srcHeight.toDouble()
    val (w, h) = dimensionFor(aspect, resolution)

    val srcHolder = source.getBitmap(evalContext.cache)

    // With no bitmap available from the cache, only an empty viewport of the output size is
    // returned.
    if (srcHolder == null) return ImageValue(EvalContext.createViewport(w, h))

    val srcPixels = IntArray(srcWidth * srcHeight)
    srcHolder.bitmap.getPixels(srcPixels, 0, srcWidth, 0, 0 ,srcWidth, srcHeight)

    val outPixels = IntArray(w * h)
    // Coordinates are normalized by half the output height and then scaled by half the source
    // height, which fits the image to the height and centers it; extra width is clamped to edge
    // pixels. For example, y = 0 gives sy = -1 and v = 0, the top source row.
    val aspectY = h / 2.0
    val ry = srcHeight / 2.0

    for (y in 0 until h) {
        for (x in 0 until w) {
            // Coordinates normalized by half the output height
            val sx = (x - w / 2.0) / aspectY
            val sy = (y - h / 2.0) / aspectY

            // Map to source texture coordinates
            val u = srcWidth / 2.0 + sx * ry
            val v = srcHeight / 2.0 + sy * ry

            val ui = clampValue(u, (srcWidth - 1).toDouble()).toInt()
            val vi = clampValue(v, (srcHeight - 1).toDouble()).toInt()

            val c = srcPixels[vi * srcWidth + ui]

            // Each channel is raised by a tenth of the intensity
            val r = Color.red(c) / 255f + 0.1 * intensity
            val g = Color.green(c) / 255f + 0.1 * intensity
            val b = Color.blue(c) / 255f + 0.1 * intensity

            outPixels[y * w + x] = Color.rgb(
                clampValue(r * 255, 255.0).toInt(),
                clampValue(g * 255, 255.0).toInt(),
                clampValue(b * 255, 255.0).toInt()
            )
        }
        // Checked once per row, so a cancelled task stops within one row of work.
        if (evalContext.task.done) {
            AppLogger.debug("brightness", "Cancelled at y=$y")
            throw NoValueException.instance
        }
    }

    val bitmap = AssetFiles.createBitmapFromPixels(outPixels, w, h)
    return ImageValue(bitmap, EvalContext.createViewport(w, h))
}

/**
 * Loads the full bitmap through the data provider. Any Throwable, including a null dataProvider
 * hitting the !!, is logged and turned into a 1x1 empty image.
 */
@Keep
@Throws(Exception::class)
fun loadImage(
    uri: Uri,
    resolution: Int,
    evalContext: EvalContext
): ImageValue {
    try {
        // Type 3 only yields the size, without loading the bitmap
        if (evalContext.type == 3) {
            return ImageValue(EvalContext.createViewport(100, 100))
        }
        val bitmap = evalContext.dataProvider!!.loadBitmap(uri)
        val bmp = BitmapHolder(bitmap)
        val width = bmp.width
        val height = bmp.height
        return ImageValue(bmp, EvalContext.createViewport(width, height))
    } catch (e: Throwable) {
        AppLogger.debug("loadImage", "Error: $e")
        val bitmap = AssetFiles.createEmptyBitmap()
        val width = 1
        val height = 1
        return ImageValue(bitmap, EvalContext.createViewport(width, height))
    }
}

/**
 * The text is parsed as a URI. If the context's specimenChooser is a ResolutionChooser, its
 * resolution becomes scaledWidth; otherwise scaledWidth stays -1, meaning no scaling.
 */
@Keep
@Throws(Exception::class)
fun loadImage2(
    uriStr: StringLiteral,
    resolution: Int,
    evalContext: EvalContext
): ImageValue {
    try {
        val uri = Uri.parse(uriStr.text)
        var scaledWidth = -1
        val type = evalContext.type
        val sampleChooser = evalContext.specimenChooser
        if (sampleChooser is ResolutionChooser) {
            scaledWidth = sampleChooser.resolution
        }
        val dataProvider = evalContext.dataProvider
        // Type 3 only yields the size, read from the image header when possible
        if (type == 3) {
            val ii = dataProvider?.readResolution(uri)
            val res = if (ii != null) {
                val imageRes: Dimension? = ii
                if (imageRes != null) {
                    val srcWidth = imageRes.width
                    val srcHeight = imageRes.height
                    if (scaledWidth > 0) {
                        // scaledWidth is compared against the pixel count, not the width. For
                        // example, a 4000x3000 header gives 12,000,000 pixels, which exceeds
                        // 1,000,000, so the size is recomputed with dimensionFor at the same 4:3
                        // aspect. An unreadable header falls back to 100x100.
                        if (srcWidth * srcHeight <= scaledWidth) {
                            imageRes
                        }
                        else {
                            val aspectRatio = srcWidth.toDouble() / srcHeight
                            dimensionFor(aspectRatio, scaledWidth)
                        }
                    } else {
                        imageRes
                    }
                } else {
                    null
                }
            } else {
                null
            }
            return ImageValue(
                EvalContext.createViewport(res?.width ?: 100, res?.height ?: 100)
            )
        }
        // The sampled viewport records both the loaded bitmap's size and the resolution reported
        // for the source.
        val scaled = dataProvider!!.loadScaledBitmap(uri, scaledWidth)
        val bitmap = scaled.bitmap
        val info = scaled.resolution
        val bmp = BitmapHolder(bitmap)
        val width = bmp.width
        val height = bmp.height
        return ImageValue(bmp, EvalContext.createSampledViewport(width, height, info.width, info.height))
    } catch (e: Throwable) {
        AppLogger.debug("loadImage", "Error: $e")
        val bitmap2 = AssetFiles.createEmptyBitmap()
        val width2 = 1
        val height2 = 1
        return ImageValue(bitmap2, EvalContext.createViewport(width2, height2))
    }
}

/**
 * Output pixels are mapped into model space by modelScale and the modelX/modelY offset. Points
 * inside the unit disk around the model origin are rotated by intensity / dist, weighted by
 * smoothStep(1.0, 0.0, dist), and the result is mapped back to source pixels. Points outside the
 * disk keep their position, giving the same fit-to-height mapping as brightness.
 */
@Keep
@Throws(NoValueException::class)
fun swirl(
    source: ImageValue,
    intensity: Double,
    modelX: Double,
    modelY: Double,
    modelScale: Double,
    resolution: Int,
    evalContext: EvalContext
): ImageValue {
    val srcWidth = source.width
    val srcHeight = source.height

    val aspect = srcWidth.toDouble() / srcHeight.toDouble()
    val (w, h) = dimensionFor(aspect, resolution)

    val srcHolder = source.getBitmap(evalContext.cache)

    if (srcHolder == null) return ImageValue(EvalContext.createViewport(w, h))

    val srcPixels = IntArray(srcWidth * srcHeight)
    srcHolder.bitmap.getPixels(srcPixels, 0, srcWidth, 0, 0 ,srcWidth, srcHeight)

    val outPixels = IntArray(w * h)
    val aspectY = h / 2.0
    val ry = srcHeight / 2.0

    val t0 = System.nanoTime()
    for (y in 0 until h) {
        for (x in 0 until w) {
            // Model coordinates of the output pixel
            var sx = (x - w / 2.0) / aspectY * modelScale + modelX
            var sy = (y - h / 2.0) / aspectY * modelScale + modelY

            // Apply swirl effect
            val dist = kotlin.math.sqrt(sx * sx + sy * sy)
            if (dist < 1.0) {
                // At dist 0 the division is skipped and the angle is 0, so the center pixel stays
                // where it is.
                val factor = if (dist != 0.0) intensity / dist * smoothStep(1.0, 0.0, dist) else 0.0
                val cosTheta = cos(factor)
                val sinTheta = sin(factor)

                // A plain 2D rotation by factor radians about the origin, which keeps dist
                // unchanged.
                val newX = cosTheta * sx + sinTheta * sy
                val newY = -sinTheta * sx + cosTheta * sy

                sx = newX
                sy = newY
            }

            // Map to source texture coordinates
            val u = srcWidth / 2.0 + (sx - modelX) / modelScale * ry
            val v = srcHeight / 2.0 + (sy - modelY) / modelScale * ry

            val ui = clampValue(u, (srcWidth - 1).toDouble()).toInt()
            val vi = clampValue(v, (srcHeight - 1).toDouble()).toInt()

            outPixels[y * w + x] = srcPixels[vi * srcWidth + ui]
        }
        if (evalContext.task.done) {
            AppLogger.debug("swirl", "Cancelled at y=$y")
            throw NoValueException.instance
        }
    }

    val t1 = System.nanoTime()
    val ms = (t1 - t0) * 1e-6
    AppLogger.debug("Swirl", "Swirl $w x $h" + " in $ms ms")
    val bitmap = AssetFiles.createBitmapFromPixels(outPixels, w, h)
    return ImageValue(bitmap, EvalContext.createViewport(w, h))
}

@Keep
fun checkerboard(
    width: Int,
    height: Int,
    aspectRatio: Double,
    resolution: Int,
    evalContext: EvalContext
): ImageValue {
    // Non-negative width and height are used as given (0 included). Otherwise the size comes from
    // aspectRatio and resolution.
    return if (width >= 0 && height >= 0) {
        makeCheckerboard(evalContext, width, height)
    } else {
        val (w, h) = dimensionFor(aspectRatio, resolution)
        makeCheckerboard(evalContext, w, h)
    }
}

@Keep
fun vignetteMake(
    intensity: Double,
    color: Color2,
    hardness: Double,
    transform: Mat3
): ReadOnlyParamMap {
    // Only packages the vignette parameters under fixed keys into a material-typed map; it does no
    // pixel work.
    return ReadOnlyParamMap(MaterialType.INSTANCE,
        Flow("intensity", intensity),
        Flow("color", color),
        Flow("hardness", hardness),
        Flow("transform", transform)
    )
}

fun makeCheckerboard(ctx: EvalContext, w: Int, h: Int): ImageValue {
    val pixels = IntArray(w * h)
    // Squares are a tenth of the height, so there are 10 rows of squares; the number of columns
    // follows the width. With h = 200 the squares are 20 px, (0,0) is white, and (25,5) gives 1 +
    // 0 = 1, which is black.
    val squareSize = h / 10.0
    for (y in 0..<h) {
        for (x in 0..<w) {
            val i = y * w + x
            val isWhite = ((x / squareSize).toInt() + (y / squareSize).toInt()) % 2 == 0
            pixels[i] = if (isWhite) 0xFFFFFFFF.toInt() else 0xFF000000.toInt()
        }
        if (ctx.task.done) {
            AppLogger.debug("checkerboard", "Cancelled at y=$y")
            throw NoValueException.instance
        }
    }
    val bitmap = AssetFiles.createBitmapFromPixels(pixels, w, h)
    return ImageValue(bitmap, EvalContext.createViewport(w, h))
}

@Keep
fun eq(a: Any, b: Any): Boolean {
    return a == b
}

@Keep
fun eqExt(a: Any, vararg b: Any): Boolean {
    // True only when every extra argument equals a; with no extra arguments, all returns true.
    return b.all { a == it }
}

// Returns c as Double, Float or Int, following the wider of the two operands
fun coerceNumber(result: Number?, zValue: Number?, c: Double): Number {
    // Double wins over Float, and Float wins over everything else, including null. In the Int case
    // c is truncated toward zero, so 2.7 becomes 2 and -2.7 becomes -2.
    return when {
        zValue is Double  || result is Double -> c
        zValue is Float || result is Float -> c.toFloat()
        else -> c.toInt()
    }
}

fun combineEvalValues(a: NumberType, b: NumberType): NumberType {
    return when {
        // Uses the same widening order as coerceNumber, but on evaluator type descriptors instead
        // of values.
        a is DoubleType  || b is DoubleType -> DoubleType.instance
        a is FloatType || b is FloatType -> FloatType.instance
        else -> IntType.instance
    }
}

fun buildNodeMap(params: ArrayList<FilterConfig>): LinkedHashMap<String, CachedNode> {
    // Creates one CachedNode per config name, in list order. With duplicate names the map keeps a
    // single entry at the first name's position, holding the node made for the last one.
    val mp = params.associateBy({ it.name }, { CachedNode(it.name) })
    return LinkedHashMap(mp)
}

@Keep
@Throws(Exception::class)
fun loadImage2old(
    uriStr: StringLiteral,
    resolution: Int,
    evalContext: EvalContext
): ImageValue {
    try {
        // Unlike loadImage2, it never consults a ResolutionChooser and always loads the full
        // bitmap.
        val uri = Uri.parse(uriStr.text)
        if (evalContext.type == 3) {
            return ImageValue(EvalContext.createViewport(100, 100))
        }
        val bitmap = evalContext.dataProvider!!.loadBitmap(uri)
        val bmp = BitmapHolder(bitmap)
        val width = bmp.width
        val height = bmp.height
        return ImageValue(bmp, EvalContext.createViewport(width, height))
    } catch (e: Throwable) {
        AppLogger.debug("loadImage", "Error: $e")
        val bitmap2 = AssetFiles.createEmptyBitmap()
        val width2 = 1
        val height2 = 1
        return ImageValue(bitmap2, EvalContext.createViewport(width2, height2))
    }
}

/** Clamps [value] to the range 0..[max]. */
fun clampValue(value: Double, max: Double): Double = value.coerceIn(0.0, max)

/**
 * Lets a Dimension be destructured as (width, height), as in val (w, h) = dimensionFor(...).
 */
private operator fun Dimension.component1() = width

private operator fun Dimension.component2() = height
