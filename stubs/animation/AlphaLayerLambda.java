package animation;

/**
 * Stand-in (stubs/) for Compose animation's Crossfade layer block under a made-up name: graphicsLayer { alpha = the
 * animated alpha } (ContentLambda2 kind 0). Kind 0 is the only one built.
 */
public final class AlphaLayerLambda implements functions.ValueCallback {
    public final Object alpha;
    public final int kind;

    public AlphaLayerLambda(Object alpha, int kind) {
        this.alpha = alpha;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ((app.graphics.GraphicsLayerScope) scope).alpha = ((Number) ((m.b1_2) alpha).getValue()).floatValue();
        return kotlin.Unit.INSTANCE;
    }
}
