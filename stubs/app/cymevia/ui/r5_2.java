package app.cymevia.ui;

/**
 * Stand-in (stubs/) for Compose material's SwipeableState under its obfuscated name: the current
 * value (d) and the check that a change must pass (b); snapTo moves it. The stand-in runtime feeds no swipes.
 */
public class r5_2 {
    public final kotlin.jvm.functions.Function1<Object, Object> b;
    private final compose.runtime.internal.Flag current;

    public r5_2(Object initialValue, kotlin.jvm.functions.Function1<Object, Object> confirmStateChange) {
        this.b = confirmStateChange;
        this.current = new compose.runtime.internal.Flag(initialValue);
    }

    public Object d() {
        return current.getValue();
    }

    /** Moves to the target value at once (the stand-in runtime animates nothing). */
    public void snapTo(Object target) {
        current.setValue(target);
    }
}
