package theme;

/** Stand-in (stubs/) for the content-colour composition local under a made-up name; its default tint is black, as LocalContentColor's. */
public final class ColorLocals {
    public static final e0.s2_2 localColors = new e0.s2_2(new Palette(graphics.ColorStore.Black));

    private ColorLocals() {
    }
}
