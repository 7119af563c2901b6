package animation;

/**
 * Stand-in (stubs/) for Compose animation's SizeAnimationModifier (animateContentSize) under a made-up
 * name: a modifier element holding the animation spec, the scope it would animate in and the listener
 * of finished size changes (drawCallback); the stand-in runtime lays out at the new size at once.
 */
public final class DrawModifierState extends ui.ModifierElement {
    public final m.b0_2 animationSpec;
    public final kotlinx.coroutines.CoroutineScope scope;
    public ma.n_2 drawCallback;

    public DrawModifierState(m.b0_2 animationSpec, kotlinx.coroutines.CoroutineScope scope) {
        super("animateContentSize", animationSpec);
        this.animationSpec = animationSpec;
        this.scope = scope;
    }
}
