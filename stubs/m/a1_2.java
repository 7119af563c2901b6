package m;

/** Stand-in (stubs/) for Compose's Transition.Segment under its obfuscated name: a tells whether it goes from one state to the other. */
public final class a1_2 {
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
