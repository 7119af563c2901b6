package y0;

/**
 * Stand-in (stubs/) for Compose's PathNode.MoveTo under its obfuscated name (the shrinker inlined the builder
 * call into the icon code, which adds the node itself): (x, y), kept in the path's node list beside the
 * builder's own nodes.
 */
public final class l_2 {
    public final float x;
    public final float y;

    public l_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "M" + x + "," + y;
    }
}
