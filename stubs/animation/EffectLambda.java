package animation;

/**
 * Stand-in (stubs/) for a DisposableEffect body of Compose foundation under a made-up name (the kind says
 * which): kind 9 attaches the bring-into-view modifier to its requester while the effect lasts.
 */
public final class EffectLambda extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    private final requests.RequestSource source;
    private final int kind;
    private final requests.RequestModifier modifier;

    public EffectLambda(requests.RequestSource source, int kind, requests.RequestModifier modifier) {
        super(1);
        this.source = source;
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object effectScope) {
        java.util.List<requests.RequestModifier> modifiers = ((requests.ObservableRequestSource) source).modifiers;
        modifiers.add(modifier);
        return (compose.runtime.internal.DisposableEffectResult) () -> modifiers.remove(modifier);
    }
}
