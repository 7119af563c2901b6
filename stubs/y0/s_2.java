package y0;

/**
 * Stand-in (stubs/) for Compose's PathNode.RelativeLineTo under its obfuscated name (the shrinker inlined the builder
 * call into the icon code, which adds the node itself): (dx, dy), kept in the path's node list beside the
 * builder's own nodes.
 */
public final class s_2 {
    public final float dx;
    public final float dy;

    public s_2(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public String toString() {
        return "l" + dx + "," + dy;
    }
}
