package app.layout;

/** Stand-in (stubs/) for the compiler's stability flags of Compose's Placeable support class under a made-up name. */
public final class PlacementSupport {
    public static final int stableFlags = 0;

    private PlacementSupport() {
    }
}
