/*
 * Picks a palette of count colours by random search over an image's pixels. It samples 200 pixel
 * colours as a reference set, draws 25 candidate palettes of count random pixel colours each, and
 * returns the candidate with the smallest summed nearest-colour distance to the reference. The
 * seed is fixed at 0, so the same image and count give the same palette.
 */
package com.bravotec.pap2.effects.color

import androidx.annotation.Keep
import app.effect.ImageValue
import expr.EvalContext
import expr.EvalException
import linalg.FloatRect
import app.media.BitmapHolder
import app.ui2.argbToColor
import kotlin.math.min
import kotlin.math.sqrt
import kotlin.random.Random

// Sum, over all samples, of the distance to the nearest palette colour.
fun sumMinColorDistance(samples: List<FloatRect>, palette: List<FloatRect>): Float {
    var sum = 0.0F
    for (c1 in samples) {
        var nearest = 1E9F
        for (c2 in palette) {
            val dx = c1.x - c2.x
            val dy = c1.y - c2.y
            val dz = c1.z - c2.z
            // Euclidean distance over the x, y, z components returned by argbToColor. The start
            // value of 1E9 exceeds any real distance.
            nearest = min(nearest, sqrt(dz * dz + (dy * dy + dx * dx)))
        }
        sum += nearest
    }
    return sum
}

@Keep
fun extractPalette(
    source: ImageValue,
    count: Int,
    evalContext: EvalContext,

): List<FloatRect> {

    val width = source.width
    val height = source.height
    val image = source.getBitmap(evalContext.cache) ?: throw EvalException.noBitmap
    // getPixels fills rows with stride width, so the array holds width * height entries.
    val asARGB = IntArray(width * height)
    (image as BitmapHolder).bitmap!!.getPixels(asARGB, 0, width, 0, 0, width, height)

    val rand = Random(0)

    fun randColor(): FloatRect {
        // nextInt throws when the image has no pixels, because the range is then empty.
        val i = rand.nextInt(
            0,
            asARGB.size,
        )
        return argbToColor(asARGB[i])
    }


    val testColors: List<FloatRect> = (0 until 200).map { randColor() }

    // Out of 25 random candidate palettes, the one closest to the sampled colours wins.
    val calculations: List<List<FloatRect>> = (1..25).map {
        (1..count).map { randColor() }.also {
            evalContext.checkCancelled()
        }
    }

    // When count is 0, every candidate is empty and all sums are equal, so the first, empty
    // palette is returned.
    return calculations.minByOrNull {
        sumMinColorDistance(testColors, it)
    }!!
}
