package app.graphics;

/** Stand-in (stubs/) for Compose's GraphicsLayerScope under a made-up name: the layer properties a graphicsLayer block sets. */
public class GraphicsLayerScope {
    public float alpha = 1f;
    public float scaleX = 1f;
    public float scaleY = 1f;
    /** The packed TransformOrigin (see ShapeHolder); the centre by default. */
    public long transformOrigin = ShapeHolder.CENTER;
}
