/*
 * Provides default button sizes and paddings, plus two factories that build an r_2 color set
 * inside a composer group. In each factory, a set bit in the mask makes that slot take its value
 * from the theme read through m_2.a_3. Otherwise the slot uses the passed value or 0.
 */
package app.cymevia.ui;

import app.cymevia.ui.l_2;
import app.cymevia.ui.m_2;
import app.cymevia.ui.r_2;

public abstract class ThemeDefaults {

    public static final q.o0_2 contentPadding = new q.o0_2(16, 8, 16, 8);
    public static final float minWidth = 64;
    public static final float minHeight = 36;
    public static final q.o0_2 smallPadding = new q.o0_2(8, 8, 8, 8);

    // Bits of i2 mark which colors fall back to the theme's defaults.
    public static r_2 buttonColors(long j, e0.i_2 composer, int i, int i2) {
        e0.x_2 baseColors = (e0.x_2) composer;
        baseColors.X(1870371134);
        // Bit 1 replaces j with the scheme's c() color.
        if ((i2 & 1) != 0) {
            j = ((l_2) baseColors.k(m_2.a_3)).c();
        }
        // Bit 2 derives this slot from j through m_2.a. Otherwise it is 0.
        long hoverColor = (i2 & 2) != 0 ? m_2.a(j, baseColors) : 0L;
        long pressedColor;
        if ((i2 & 4) != 0) {
            l_2 currentScheme = (l_2) baseColors.k(m_2.a_3);
            l_2 schemeBase = (l_2) baseColors.k(m_2.a_3);
            // Bit 4 applies alpha 0.12 to the scheme's b() color and composites it over e().
            long translucentOnSurface = u0.r_2.b(schemeBase.b(), 0.12F, 0.0F, 0.0F, 0.0F, 14);
            pressedColor = androidx.compose.ui.graphics.a_2.l(translucentOnSurface, currentScheme.e());
        } else {
            pressedColor = 0L;
        }
        // Bit 8 uses b() with an alpha taken from dd.z.H(baseColors, 6).
        long disabledColor = (i2 & 8) != 0 ? u0.r_2.b(((l_2) baseColors.k(m_2.a_3)).b(), dd.z.H(baseColors, 6), 0.0F, 0.0F, 0.0F, 14) : 0L;
        r_2 colors = new r_2(j, hoverColor, pressedColor, disabledColor);
        // r(false) follows X(...) on the only return path, so the two bracket the whole body.
        baseColors.r(false);
        return colors;
    }

    public static r_2 outlinedButtonColors(long j, long j2, e0.i_2 composer, int i) {
        e0.x_2 baseColors = (e0.x_2) composer;
        baseColors.X(182742216);
        if ((i & 1) != 0) {
            // Bit 1 replaces j with u0.r_2.l. Bit 2 takes the content color from the scheme's c().
            j = u0.r_2.l;
        }
        long contentColor = (i & 2) != 0 ? ((l_2) baseColors.k(m_2.a_3)).c() : j2;
        long disabledColor = (i & 4) != 0 ? u0.r_2.b(((l_2) baseColors.k(m_2.a_3)).b(), dd.z.H(baseColors, 6), 0.0F, 0.0F, 0.0F, 14) : 0L;
        // j fills both the first and third slots, so those two colors always match.
        r_2 colors = new r_2(j, contentColor, j, disabledColor);
        baseColors.r(false);
        return colors;
    }
}
