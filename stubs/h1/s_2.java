package h1;

/**
 * Stand-in (stubs/) for Compose's LayoutCoordinates under its obfuscated name: a0() its size (packed
 * IntSize), d(source, offset) an offset in source turned into this one's space (localPositionOf).
 */
public interface s_2 {
    long a0();

    long d(s_2 source, long relativeToSource);
}
