package c0;

import graphics.ColorStore;

/**
 * Stand-in (stubs/) for Compose material's Colors under its obfuscated name. Its getters are read
 * from how the callers use them: q the primary colour, s the surface's content (onSurface), u the
 * surface, i the background, k the secondary, m the content on primary, a and e the error and its
 * content. The default set is the app's dark one (material.ColorScheme.DARK). It is the theme's colour
 * scheme under this name, so both the obfuscated and the made-up readers of the one local see it.
 */
public class m_2 extends themes.ColorScheme {
    public static final m_2 DARK = new m_2(material.ColorScheme.DARK.primary, material.ColorScheme.DARK.secondary,
            material.ColorScheme.DARK.background, ColorStore.argb(0xFF1E1E1E), ColorStore.White);

    public final long surface;

    public m_2(long primary, long secondary, long background, long surface, long content) {
        super(primary, secondary, background, content, material.ColorScheme.DARK.outline);
        this.surface = surface;
    }

    public long q() {
        return primary;
    }

    public long s() {
        return content;
    }

    public long u() {
        return surface;
    }

    public long i() {
        return background;
    }

    public long k() {
        return secondary;
    }

    public long m() {
        return content;
    }

    public long a() {
        return ColorStore.Danger;
    }

    public long e() {
        return ColorStore.White;
    }
}
