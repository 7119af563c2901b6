package layout;

/** Stand-in (stubs/) for Compose's Placeable.PlacementScope: places measured children at positions. */
public class PlacementScope {
    public final int parentWidth;
    public final unit.LayoutDirection layoutDirection;

    public PlacementScope(int parentWidth, unit.LayoutDirection layoutDirection) {
        this.parentWidth = parentWidth;
        this.layoutDirection = layoutDirection;
    }

    public static void place(Placeable placeable, int x, int y, float zIndex) {
        placeable.x = x;
        placeable.y = y;
        placeable.zIndex = zIndex;
        placeable.placed = true;
    }

    /** placeRelative with a packed IntOffset (x in the high 32 bits): mirrored in right-to-left. */
    public static void placeRelative(PlacementScope scope, Placeable placeable, long offset) {
        int x = (int) (offset >> 32);
        int y = (int) offset;
        if (scope.layoutDirection != unit.Direction.Ltr && scope.parentWidth != 0) {
            x = scope.parentWidth - placeable.width - x;
        }
        place(placeable, x, y, 0f);
    }

    public static int parentWidth(PlacementScope scope) {
        return scope.parentWidth;
    }
}
