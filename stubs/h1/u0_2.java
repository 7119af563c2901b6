package h1;

/**
 * Stand-in (stubs/) for Compose's Placeable.PlacementScope under its obfuscated name (the scope that
 * layout.MeasuredLayout hands its placement block) and its statics: b place, e placeRelative.
 */
public class u0_2 extends layout.PlacementScope {
    public u0_2(int parentWidth, unit.LayoutDirection layoutDirection) {
        super(parentWidth, layoutDirection);
    }

    public static void b(layout.Placeable placeable, int x, int y, float zIndex) {
        layout.PlacementScope.place(placeable, x, y, zIndex);
    }

    public static void e(layout.PlacementScope scope, layout.Placeable placeable, int x, int y) {
        layout.PlacementScope.placeRelative(scope, placeable, ((long) x) << 32 | (y & 0xFFFFFFFFL));
    }
}
