package app.material;

/** Stand-in (stubs/) for Compose material's LocalContentColor under a made-up name: LocalColor holds the content colour (a boxed graphics.ColorStore), black by default. */
public final class ColorLocals {
    public static final e0.s2_2 LocalColor = new e0.s2_2(new graphics.ColorStore(graphics.ColorStore.Black));

    private ColorLocals() {
    }
}
