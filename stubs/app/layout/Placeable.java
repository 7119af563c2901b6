package app.layout;

/**
 * Stand-in (stubs/): a name that a file gives Compose's Placeable; the stand-in measures into it so
 * that a child passes under every Placeable name. See layout.Placeable. parentData is what the child's
 * modifiers left for its parent (none unless one sets it).
 */
public class Placeable extends layout.PlacedChild {
    public Object parentData;

    public Placeable(int width, int height) {
        super(width, height);
    }

    public Object getParentData() {
        return parentData;
    }

    /** The packed IntOffset from the measured size to the size the child was coerced to, halved (centred). */
    public long apparentOffset() {
        return c1.c_2.f((width - measuredWidth) / 2, (height - measuredHeight) / 2);
    }

    /** Places the child at the packed offset; the stand-in draws no layer. */
    public void placeAt(long position, float zIndex, app.graphics.PlacementLayer layer) {
        layout.PlacementScope.place(this, (int) (position >> 32), (int) position, zIndex);
    }
}
