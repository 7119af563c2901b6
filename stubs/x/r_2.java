package x;

/**
 * Stand-in (stubs/) for a Compose internal holder under its obfuscated name: a_3 is the one value
 * that app.compose.ComposeLambda (case 3) reads (and drops).
 */
public final class r_2 {
    public static final Object a_3 = markers.Sentinel.INSTANCE;

    private r_2() {
    }
}
