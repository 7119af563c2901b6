package app.effects2

import expr.Color2

/**
 * The default colours of the effects' colour parameters, under the names the effects read. The
 * first commit names them but states no values: these are plain choices, black and white where a
 * colour goes out or in, and distinct hues where two or more colours must tell apart.
 */
object DefaultShape {
    private fun rgba(red: Float, green: Float, blue: Float, alpha: Float = 1f) = Color2(red, green, blue, alpha)

    @JvmField val BLACK = rgba(0f, 0f, 0f)
    @JvmField val COLOR_IN = rgba(1f, 1f, 1f)
    @JvmField val COLOR_OUT = rgba(0f, 0f, 0f)
    @JvmField val INNER = COLOR_IN
    @JvmField val OUTER = COLOR_OUT
    @JvmField val colorInDefault = COLOR_IN
    @JvmField val colorOutDefault = COLOR_OUT
    @JvmField val DEFAULT = rgba(1f, 1f, 1f)
    @JvmField val DEFAULT_COLOR = rgba(1f, 0.85f, 0.4f)
    @JvmField val defaultColor = rgba(1f, 0.85f, 0.4f)
    @JvmField val NONE = rgba(0f, 0f, 0f, 0f)
    @JvmField val GLOW = rgba(1f, 0.8f, 0.3f)
    @JvmField val GLOW_COLOR = GLOW
    @JvmField val DEFAULT_FOG = rgba(0.7f, 0.75f, 0.8f)
    @JvmField val FOG_COLOR = DEFAULT_FOG
    @JvmField val defaultFogColor = DEFAULT_FOG
    @JvmField val SOURCE_COLOR = rgba(1f, 1f, 0.9f)
    @JvmField val SELECTION_COLOR = rgba(1f, 0f, 0f)
    @JvmField val BORDER_COLOR = rgba(1f, 1f, 1f)
    @JvmField val defaultBorderColor = BORDER_COLOR
    @JvmField val FLAT_SHAPE = rgba(0.8f, 0.8f, 0.8f)
    @JvmField val POINT_SHAPE = rgba(0.5f, 0.6f, 0.7f)
    @JvmField val COLOR_TRAIT = rgba(0.1f, 0.1f, 0.1f)
    @JvmField val PRIMARY = rgba(0.9f, 0.2f, 0.2f)
    @JvmField val SECONDARY = rgba(0.2f, 0.3f, 0.9f)
    @JvmField val PRIMARY_COLOR = PRIMARY
    @JvmField val SECONDARY_COLOR = SECONDARY
    @JvmField val primaryColor = PRIMARY
    @JvmField val secondaryColor = SECONDARY
    @JvmField val firstColor = rgba(1f, 1f, 1f)
    @JvmField val secondColor = rgba(0f, 0f, 0f)
    @JvmField val defaultColor1 = rgba(0.95f, 0.75f, 0.2f)
    @JvmField val defaultColor2 = rgba(0.15f, 0.35f, 0.75f)
    @JvmField val defaultColorA = rgba(0.9f, 0.3f, 0.3f)
    @JvmField val defaultColorB = rgba(0.3f, 0.8f, 0.4f)
    @JvmField val defaultColorC = rgba(0.3f, 0.4f, 0.9f)
    @JvmField val COLOR_3 = rgba(0.2f, 0.8f, 0.3f)
    @JvmField val COLOR_4 = rgba(0.9f, 0.8f, 0.2f)
    @JvmField val COLOR_5 = rgba(0.7f, 0.3f, 0.8f)
    @JvmField val COLOR_6 = rgba(0.2f, 0.8f, 0.8f)
    @JvmField val CIRCLE = rgba(0.95f, 0.5f, 0.2f)
    @JvmField val SQUARE = rgba(0.2f, 0.5f, 0.95f)
    @JvmField val G = rgba(0.1f, 0.1f, 0.1f)
    @JvmField val J = rgba(0.9f, 0.9f, 0.9f)
    @JvmField val L = rgba(0.6f, 0.6f, 0.6f)
    @JvmField val O = rgba(0.3f, 0.3f, 0.3f)
    @JvmField val P = rgba(0f, 0f, 0f, 0f)
    @JvmField val cornerColor = rgba(0.9f, 0.3f, 0.3f)
    @JvmField val secondCornerColor = rgba(0.3f, 0.3f, 0.9f)
    @JvmField val ribbonColor = rgba(0.8f, 0.1f, 0.1f)
    @JvmField val ribbonBorderColor = rgba(1f, 1f, 1f)
    @JvmField val crossRibbonColor = rgba(0.1f, 0.2f, 0.7f)
    @JvmField val fillColor = rgba(0.2f, 0.4f, 0.8f)
    @JvmField val fillEndColor = rgba(0.9f, 0.9f, 1f)
    @JvmField val waveColor = rgba(0.1f, 0.5f, 0.9f)
}
