package y0;

/**
 * Stand-in (stubs/) for Compose's PathNode.LineTo under its obfuscated name (the shrinker inlined the builder
 * call into the icon code, which adds the node itself): (x, y), kept in the path's node list beside the
 * builder's own nodes.
 */
public final class k_2 {
    public final float x;
    public final float y;

    public k_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "L" + x + "," + y;
    }
}
