package layout;

/** Stand-in (stubs/): Compose UI's LayoutKt (materializerOf) for the Java composables; see androidx.compose.ui.layout.a_2. */
public final class LayoutKt {
    private LayoutKt() {
    }

    public static compose.runtime.internal.ComposableLambda materializerOf(ui.Modifier modifier) {
        return androidx.compose.ui.layout.a_2.k(modifier);
    }
}
