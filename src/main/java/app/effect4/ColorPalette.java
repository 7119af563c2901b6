/*
 * Holds four shared colour values as static constants. The static initializer builds each one once
 * from a packed literal through the graphics colour factory, and PreviewTheme reads them.
 */
package app.effect4;

import java.util.LinkedHashMap;

public abstract class ColorPalette {
    public static final long primaryColor;
    public static final long secondaryColor;
    public static final long tertiaryColor;
    public static final long surfaceColor;

    static {
        primaryColor = androidx.compose.ui.graphics.a_2.d(4290479868L);
        secondaryColor = androidx.compose.ui.graphics.a_2.d(4284612846L);
        tertiaryColor = androidx.compose.ui.graphics.a_2.d(4281794739L);
        surfaceColor = androidx.compose.ui.graphics.a_2.d(4278442693L);
        new LinkedHashMap();
    }
}
