/*
 * Builds one default theme style and a default width of 2 once, when the class is first
 * initialized, for shared use.
 */
package app.jobs;

import animation.ThemeStyle;
import animation.ThemeStyleBuilder;
import animation.ThemeStyleSpec;
import callbacks.ThemeDefaults;

public abstract class StyleDefaults {
    public static final ThemeStyle defaultStyle;
    public static final float defaultWidth;

    static {
        ThemeStyleBuilder themeStyleBuilder = new ThemeStyleBuilder();
        // The defaults are applied to the builder before the spec is made from it; in the other
        // order the style would carry none of them.
        ThemeDefaults.Default.apply(themeStyleBuilder);
        defaultStyle = new ThemeStyle(new ThemeStyleSpec(themeStyleBuilder), 1, 0);
        defaultWidth = 2;
    }
}
