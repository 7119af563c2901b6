package y;

/** Stand-in (stubs/) for Compose material's Scaffold helpers under their obfuscated holder name: c is rememberScaffoldState. */
public final class s2_2 {
    private s2_2() {
    }

    public static y.u2_2 c(e0.i_2 composer) {
        return (y.u2_2) runtime.ComposeRuntime.remember(composer, y.u2_2::new);
    }
}
