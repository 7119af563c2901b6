package callbacks;

import animation.ThemeStyleBuilder;

/**
 * Stand-in (stubs/) for the keyframes block of Compose foundation's text cursor blink under a made-up name:
 * Default fills a 1000 ms period, fully shown for its first half and hidden for the second.
 */
public final class ThemeDefaults {
    public static final ThemeDefaults Default = new ThemeDefaults();

    private ThemeDefaults() {
    }

    public void apply(ThemeStyleBuilder builder) {
        builder.config.setDurationMillis(1000);
        builder.config.at(1f, 0);
        builder.config.at(1f, 499);
        builder.config.at(0f, 500);
        builder.config.at(0f, 999);
    }
}
