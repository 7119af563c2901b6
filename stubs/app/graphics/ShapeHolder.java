package app.graphics;

/** Stand-in (stubs/) for Compose's TransformOrigin (boxed) under a made-up name: two fractions packed as float bits, x high. */
public final class ShapeHolder {
    public static final long CENTER = ((long) Float.floatToRawIntBits(0.5f) << 32) | (Float.floatToRawIntBits(0.5f) & 0xFFFFFFFFL);

    public final long packedValue;

    public ShapeHolder(long packedValue) {
        this.packedValue = packedValue;
    }
}
