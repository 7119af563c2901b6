package h1;

/**
 * Stand-in (stubs/) for Compose's Placeable under its obfuscated name: x_3 is the width, y the
 * height; g reads an alignment line, which the stand-in never has. See layout.Placeable.
 */
public class v0_2 extends app.layout.Placeable {
    public int x_3;
    public int y;

    public v0_2(int width, int height) {
        super(width, height);
        this.x_3 = width;
        this.y = height;
    }

    public int g(Object alignmentLine) {
        return Integer.MIN_VALUE;
    }
}
