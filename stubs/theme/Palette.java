package theme;

/** Stand-in (stubs/) for the content-colour holder of the theme under a made-up name: tintState holds the tint (a graphics.ColorStore). */
public final class Palette {
    public final compose.runtime.internal.Flag tintState;

    public Palette(long tint) {
        this.tintState = (compose.runtime.internal.Flag) runtime.ComposeRuntime.mutableStateOf(new graphics.ColorStore(tint));
    }
}
