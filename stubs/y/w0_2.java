package y;

/** Stand-in (stubs/) for Compose material's DrawerState under its obfuscated name: a is its swipeable state of an x0_2. */
public final class w0_2 {
    public final app.cymevia.ui.r5_2 a;

    public w0_2(x0_2 initialValue, kotlin.jvm.functions.Function1<Object, Object> confirmStateChange) {
        this.a = new app.cymevia.ui.r5_2(initialValue, confirmStateChange);
    }
}
