package c0;

/** Stand-in (stubs/) for Compose material's LocalColors (a_3) under its obfuscated holder name: theme.ThemeLocals2's local (default m_2.DARK). */
public final class n_2 {
    public static final e0.s2_2 a_3 = theme.ThemeLocals2.localColors;

    private n_2() {
    }

    /**
     * surfaceColorAtElevation: the surface with the primary colour laid over it, the more opaque the
     * higher the elevation (in dp): alpha (4.5 ln(elevation + 1) + 2) / 100; no tint at elevation 0.
     */
    public static long d(m_2 colors, int elevation) {
        if (elevation == 0f) {
            return colors.surface;
        }
        float alpha = (float) ((4.5 * Math.log(elevation + 1) + 2) / 100);
        long over = colors.primary;
        long under = colors.surface;
        float r = graphics.ColorStore.red(over) * alpha + graphics.ColorStore.red(under) * (1 - alpha);
        float g = graphics.ColorStore.green(over) * alpha + graphics.ColorStore.green(under) * (1 - alpha);
        float b = graphics.ColorStore.blue(over) * alpha + graphics.ColorStore.blue(under) * (1 - alpha);
        return graphics.ColorStore.of(r, g, b, graphics.ColorStore.alpha(under));
    }
}
