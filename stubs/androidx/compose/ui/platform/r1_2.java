package androidx.compose.ui.platform;

/** Stand-in (stubs/) for Compose UI's isDebugInspectorInfoEnabled (a): off. */
public final class r1_2 {
    public static boolean a = false;

    private r1_2() {
    }
}
