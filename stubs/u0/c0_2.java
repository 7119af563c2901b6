package u0;

/** Stand-in (stubs/) for Compose's ReusableGraphicsLayerScope under its obfuscated name: the layer properties a coordinator's layer block writes. */
public class c0_2 {
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float alpha = 1f;
    public float translationX;
    public float translationY;
}
