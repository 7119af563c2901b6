package systembars;

/** Stand-in (stubs/): accompanist's BlackScrim under a made-up holder name, black at 30 % (Color(0f, 0f, 0f, 0.3f)). */
public final class SystemBarsDefaults {
    public static final shading.Scrim scrim = new shading.Scrim(graphics.ColorStore.argb(0x4D000000));

    private SystemBarsDefaults() {
    }
}
