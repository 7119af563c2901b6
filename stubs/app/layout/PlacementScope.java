package app.layout;

/** Stand-in (stubs/): a name that a file gives Compose's Placeable.PlacementScope; see layout.PlacementScope. */
public class PlacementScope extends layout.PlacementScope {
    public PlacementScope(int parentWidth, unit.LayoutDirection layoutDirection) {
        super(parentWidth, layoutDirection);
    }
}
