package y;

/**
 * Stand-in (stubs/) for Compose material's ButtonDefaults under its obfuscated name: a is ContentPadding (16 by 8)
 * and a(...) is buttonColors(backgroundColor, ...) with the other colours defaulted by the mask.
 */
public final class c_2 {
    public static final q.o0_2 a = new q.o0_2(16, 8, 16, 8);

    private c_2() {
    }

    /**
     * buttonColors: bits 2, 4 and 8 of defaults take the content colour for the background, onSurface at 0.12 over
     * the surface, and onSurface at 0.38 (ContentAlpha.disabled) for the disabled pair.
     */
    public static r_2 a(long backgroundColor, e0.i_2 composer, int changed, int defaults) {
        c0.m_2 colors = (c0.m_2) ((e0.x_2) composer).k(c0.n_2.a_3);
        long content = (defaults & 2) != 0 ? (backgroundColor == colors.q() ? colors.m() : colors.s()) : 0L;
        long disabledBackground = (defaults & 4) != 0
                ? androidx.compose.ui.graphics.a_2.l(u0.r_2.b(colors.s(), 0.12F, 0.0F, 0.0F, 0.0F, 14), colors.u()) : 0L;
        long disabledContent = (defaults & 8) != 0 ? u0.r_2.b(colors.s(), 0.38F, 0.0F, 0.0F, 0.0F, 14) : 0L;
        return new r_2(backgroundColor, content, disabledBackground, disabledContent);
    }
}
