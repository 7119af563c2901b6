package y0;

/**
 * Stand-in (stubs/) for Compose's PathNode.RelativeMoveTo under its obfuscated name (the shrinker inlined the
 * builder's moveToRelative into its one caller, which adds the node itself): a relative move by (dx, dy), kept
 * in the path's node list beside the builder's own nodes.
 */
public final class t_2 {
    public final float dx;
    public final float dy;

    public t_2(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public String toString() {
        return "m" + dx + "," + dy;
    }
}
