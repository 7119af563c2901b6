package m;

/** Stand-in (stubs/) for Compose's Transition.Segment under its obfuscated name: a tells whether it goes from one state to the other. It is the
 * segment that transitions.AnimationScope names (the receiver of an animateFloat spec block). */
public final class a1_2 implements transitions.AnimationScope {
    public final Object initialState;
    public final Object targetState;

    public a1_2(Object initialState, Object targetState) {
        this.initialState = initialState;
        this.targetState = targetState;
    }

    public boolean a(Object initial, Object target) {
        return java.util.Objects.equals(initial, initialState) && java.util.Objects.equals(target, targetState);
    }
}
