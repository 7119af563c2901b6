package app.core

import app.cache2.Dimension
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * The pixel size of an image of the given aspect ratio (width over height) that holds about
 * [resolution] pixels: 1.5 and 600 give 30x20. Neither side falls below one pixel.
 */
fun textureSize(aspectRatio: Double, resolution: Int): Dimension {
    val height = sqrt(resolution / aspectRatio)
    return Dimension(maxOf(1, (height * aspectRatio).roundToInt()), maxOf(1, height.roundToInt()))
}
