package app.texts;

import app.cymevia.ui.n7_2;
import app.delayed.TextLambda;

/**
 * Three one-line texts in the theme's colours: primary, secondary and the plain content colour. Each
 * registers TextLambda (variants 2, 3 and 4) to run it again with the same text.
 */
public abstract class TextFlowKt {
    public static final void primaryText(int changed, e0.i_2 composer, String text) {
        show(text, 2, changed, composer);
    }

    public static final void secondaryText(int changed, e0.i_2 composer, String text) {
        show(text, 3, changed, composer);
    }

    public static final void tertiaryText(int changed, e0.i_2 composer, String text) {
        show(text, 4, changed, composer);
    }

    private static void show(String text, int variant, int changed, e0.i_2 composer) {
        n6.b_2.B(text, "text");
        e0.x_2 composer2 = (e0.x_2) composer;
        composer2.Y(-1460383960 + variant);
        c0.m_2 colors = (c0.m_2) composer2.k(c0.n_2.a_3);
        long color = variant == 2 ? colors.q() : variant == 3 ? colors.k() : colors.s();
        n7_2.b(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2,
                changed & 0xe, 0, 131066);
        compose.runtime.internal.o1_2 scope = composer2.t();
        if (scope != null) {
            scope.d = new TextLambda(changed, variant, text);
        }
    }
}
