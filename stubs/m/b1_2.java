package m;

/** Stand-in (stubs/) for Compose's Transition.TransitionAnimationState under its obfuscated name: the animated value's state (animation.AnimatedValue names it too). */
public final class b1_2 extends compose.runtime.internal.Flag implements animation.AnimatedValue {
    public b1_2(Object value) {
        super(value);
    }
}
