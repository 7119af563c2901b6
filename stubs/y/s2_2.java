package y;

/** Stand-in (stubs/) for Compose material's Scaffold helpers under their obfuscated holder name: c is rememberScaffoldState. */
public final class s2_2 {
    private s2_2() {
    }

    public static app.cymevia.ui.u2_2 c(e0.i_2 composer) {
        return (app.cymevia.ui.u2_2) runtime.ComposeRuntime.remember(composer, app.cymevia.ui.u2_2::new);
    }
}
