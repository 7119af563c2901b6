package app.colorpicker

/**
 * Levels of the dot palette's four rows, darkest first: the HSL lightness of its pastel hues and
 * the HSV value of its vivid ones.
 */
object ColorGrid {
    @JvmField
    val pastelLevels = doubleArrayOf(0.35, 0.5, 0.65, 0.8)

    @JvmField
    val vividLevels = doubleArrayOf(0.4, 0.6, 0.8, 1.0)
}
