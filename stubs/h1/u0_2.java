package h1;

/** Stand-in (stubs/) for Compose's Placeable.PlacementScope statics under their obfuscated name: b place, e placeRelative. */
public final class u0_2 {
    private u0_2() {
    }

    public static void b(layout.Placeable placeable, int x, int y, float zIndex) {
        layout.PlacementScope.place(placeable, x, y, zIndex);
    }

    public static void e(layout.PlacementScope scope, layout.Placeable placeable, int x, int y) {
        layout.PlacementScope.placeRelative(scope, placeable, ((long) x) << 32 | (y & 0xFFFFFFFFL));
    }
}
