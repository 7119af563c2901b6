package app.vectors;

/** Colour constants: ZERO (every channel and alpha 0) is the colour a picker gives when it has no colour. */
public final class Vectors {
    public static final colors.ColorValue ZERO = new colors.ColorValue(new colors.ColorTriple(0.0, 0.0, 0.0), 0.0);

    private Vectors() {
    }
}
