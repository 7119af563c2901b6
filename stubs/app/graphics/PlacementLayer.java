package app.graphics;

/**
 * Stand-in (stubs/) for the layer block that Compose places a child with (Placeable.placeAt's layerBlock)
 * under a made-up name; DEFAULT is Compose's default block, which sets nothing on the layer.
 */
public final class PlacementLayer {
    public static final PlacementLayer DEFAULT = new PlacementLayer();

    private PlacementLayer() {
    }
}
