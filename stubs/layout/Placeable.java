package layout;

/**
 * Stand-in (stubs/) for Compose's Placeable: a measured child with its size and, once placed, its
 * position. PlacedChild and app.layout.Placeable name it too.
 */
public class Placeable {
    public int width;
    public int height;
    public int measuredWidth;
    public int measuredHeight;
    public int x;
    public int y;
    public float zIndex;
    public boolean placed;

    public Placeable(int width, int height) {
        this.width = width;
        this.height = height;
        this.measuredWidth = width;
        this.measuredHeight = height;
    }
}
