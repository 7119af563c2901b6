package app.layout;

/**
 * Stand-in (stubs/): a name that a file gives Compose's Placeable; the stand-in measures into it so
 * that a child passes under every Placeable name. See layout.Placeable.
 */
public class Placeable extends layout.PlacedChild {
    public Placeable(int width, int height) {
        super(width, height);
    }
}
