package layout;

/** Stand-in (stubs/): a name that a file gives Compose's Placeable; see layout.Placeable. */
public class PlacedChild extends Placeable {
    public PlacedChild(int width, int height) {
        super(width, height);
    }
}
