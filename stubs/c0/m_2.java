package c0;

import graphics.ColorStore;

/**
 * Stand-in (stubs/) for Compose material's Colors under its obfuscated name. Its getters are read
 * from how the callers use them: q the primary colour, s the surface's content (onSurface), u the
 * surface, i the background, k the secondary, m the content on primary, a and e the error and its
 * content. The default set is the app's dark one (material.ColorScheme.DARK).
 */
public class m_2 {
    public static final m_2 DARK = new m_2(material.ColorScheme.DARK.primary, material.ColorScheme.DARK.secondary,
            material.ColorScheme.DARK.background, ColorStore.argb(0xFF1E1E1E), ColorStore.White);

    public final long primary;
    public final long secondary;
    public final long background;
    public final long surface;
    public final long content;

    public m_2(long primary, long secondary, long background, long surface, long content) {
        this.primary = primary;
        this.secondary = secondary;
        this.background = background;
        this.surface = surface;
        this.content = content;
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
