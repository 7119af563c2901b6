package app.compose;

/**
 * Stand-in (stubs/) for foundation-layout's SizeElement under its obfuscated name (sizeIn, widthIn, heightIn):
 * min/max width and height in dp; a bound whose bit is set in the default mask (1 minWidth, 2 minHeight,
 * 4 maxWidth, 8 maxHeight) is unspecified (NaN, Dp.Unspecified).
 */
public final class b1_2 extends ui.ModifierElement {
    public b1_2(float minWidth, float minHeight, float maxWidth, float maxHeight, int mask) {
        super("sizeIn", (mask & 1) != 0 ? Float.NaN : minWidth, (mask & 2) != 0 ? Float.NaN : minHeight,
                (mask & 4) != 0 ? Float.NaN : maxWidth, (mask & 8) != 0 ? Float.NaN : maxHeight);
    }
}
