/*
 * An immutable color with four float channels, red, green, blue and alpha. It can be built from
 * floats, boxed numbers, a FloatRect or a packed ARGB int. It converts to the pickers' ColorValue
 * and prints either as an (rgba ...) form or as RGBA(r=..., ...). Equality and hashing compare
 * channels bitwise through Float, so colors that hold equal channel values are equal.
 */
package expr;

import animation.AnimationHelpers;
import linalg.FloatRect;

/**
 * A simple representation of a color as float channels.
 */
public final class Color2 implements EdgeMode {
    public final float red;
    public final float green;
    public final float blue;
    public final float alpha;

    public Color2(float red, float green, float blue, float alpha) {
        super();
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    /**
     * The bits fill in channels that are not given. Bit 2 copies red into green, and bit 4 copies
     * that green into blue. Bit 8 gives alpha 1, and without it alpha is 0. For example, mask 14
     * (2|4|8) gives (r, r, r, 1).
     */
    public Color2(float red, float green, float blue, int mask) {
        this(red, (mask & 2) != 0 ? red : green, (mask & 4) != 0 ? ((mask & 2) != 0 ? red : green) : blue, (mask & 8) != 0 ? 1.0F : 0.0F);
    }

    /**
     * Maps the x, y, z and w components of the FloatRect to red, green, blue and alpha in that
     * order.
     */
    public Color2(FloatRect rect) {
        this(rect.x, rect.y, rect.z, rect.w);
    }

    public Color2(Number red, Number green, Number blue, Number alpha) {
        this(red.floatValue(), green.floatValue(), blue.floatValue(), alpha.floatValue());
    }

    /**
     * Uses the same mask rules as the float form, but with boxed numbers. The filled-in alpha is
     * Double 1.0 or 0.0, and all values reach the float constructor through floatValue.
     */
    public Color2(Number red, Number green, Double blue, int mask) {
        this(red, (mask & 2) != 0 ? red : green, (mask & 4) != 0 ? ((mask & 2) != 0 ? red : green) : blue, (mask & 8) != 0 ? Double.valueOf(1.0) : Double.valueOf(0.0));
    }

    /** The color of a packed ARGB int, such as 0xFF336699, each channel scaled to 0..1. */
    public static Color2 fromArgb(int argb) {
        // Traced: 0xFF336699 gives red 0x33/255=0.2, green 0x66/255=0.4, blue 0x99/255=0.6 and
        // alpha 0xFF/255=1. Because of the final mask, the sign bit of the int does not affect
        // alpha.
        return new Color2(((argb >> 16) & 0xff) / 255f, ((argb >> 8) & 0xff) / 255f, (argb & 0xff) / 255f, ((argb >>> 24) & 0xff) / 255f);
    }

    /**
     * Returns a new color with the same red, green and blue and the given alpha. The input color
     * is left unchanged.
     */
    public static Color2 withAlpha(Color2 color, float alpha) {
        float red = color.red;
        float green = color.green;
        return new Color2(red, green, color.blue, alpha);
    }

    // The pickers' colour (colors.ColorValue, as the editor's pickers cast it): red, green and blue in sRGB, and alpha.
    public final colors.ColorValue toVector3() {
        return new colors.ColorValue(new colors.ColorTriple(this.red, this.green, this.blue), this.alpha);
    }

    public final String formatRgba() {
        // Produces a form such as (rgba 0.2 0.4 0.6 1.0). The helper receives alpha and the
        // closing parenthesis.
        return AnimationHelpers.appendFloatAndChar(new StringBuilder("(rgba ").append(this.red).append(' ').append(this.green).append(' ').append(this.blue).append(' '), this.alpha, ')');
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Color2)) return false;
        Color2 color = (Color2) other;
        // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which == does
        // not. This keeps equals in step with the Float-based hashCode below.
        if (Float.compare(this.red, color.red) != 0) return false;
        if (Float.compare(this.green, color.green) != 0) return false;
        if (Float.compare(this.blue, color.blue) != 0) return false;
        return Float.compare(this.alpha, color.alpha) == 0;
    }


    @Override
    public final int hashCode() {
        // Folds the channels in red, green, blue, alpha order. Alpha's hash is added last without
        // a further multiply by 31.
        int hash = Float.hashCode(this.red) * 31;
        int greenHash = AnimationHelpers.hashCombineFloat(this.green, hash, 31);
        int blueHash = AnimationHelpers.hashCombineFloat(this.blue, greenHash, 31);
        return Float.hashCode(this.alpha) + blueHash;
    }


    @Override
    public final String toString() {
        return AnimationHelpers.appendFloatAndChar(new StringBuilder("RGBA(r=").append(this.red).append(", g=").append(this.green).append(", b=").append(this.blue).append(", a="), this.alpha, ')');
    }
}
