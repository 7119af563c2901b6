package theme;

import graphics.ColorStore;

/**
 * Stand-in (stubs/) for the colour scheme that the composables read from their theme local: the
 * primary and secondary tones, background, content (text and icons), outline and the system bar
 * colours, as packed colours (see graphics.ColorStore). material.ColorScheme extends it; app.theme.ThemeColors names it too.
 */
public class ColorScheme implements app.theme.ThemeColors {
    public final long primary;
    public final long secondary;
    public final long background;
    public final long content;
    public final long outline;

    public ColorScheme(long primary, long secondary, long background, long content, long outline) {
        this.primary = primary;
        this.secondary = secondary;
        this.background = background;
        this.content = content;
        this.outline = outline;
    }

    public long primaryTone() {
        return primary;
    }

    public long getPrimaryColor() {
        return primary;
    }

    @Override
    public long primaryColor() {
        return primary;
    }

    public long secondaryTone() {
        return secondary;
    }

    public long getBackground() {
        return background;
    }

    public long contentColor() {
        return content;
    }

    public long getContentColor() {
        return content;
    }

    public long textColor() {
        return content;
    }

    public long outline() {
        return outline;
    }

    public long statusBarColor() {
        return background;
    }

    public long navigationBarColor() {
        return background;
    }
}
