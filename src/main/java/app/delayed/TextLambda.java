/*
 * Draws a single captured string in one of ten ways chosen by variant. C forwards every variant to
 * render unchanged; render uses j2_2.Text for 0, 1 and any value above 8, three TextFlowKt helpers
 * for 2 to 4, and n7_2.b for 5 to 8. Except for 2 to 4, each branch first skips drawing when
 * changed & 0xb is 2 and impl.y() is true.
 */
package app.delayed;

import app.texts.TextFlowKt;

import c0.j2_2;

import compose.runtime.internal.s2_2;
import compose.runtime.internal.x_2;

import app.cymevia.ui.n7_2;

public final class TextLambda extends na.j_2 implements ma.n_2 {
    /**
     * Any value above 8, or below 0, takes the default branch.
     */
    public final int variant;
    public final String text;
    /**
     * Passed to the drawing call as its changed argument, masked with 0xe or shifted first.
     */
    public final int flags;

    public TextLambda(int flags, int variant, String text) {
        super(2);
        this.variant = variant;
        this.text = text;
        this.flags = flags;
    }

    /**
     * Every case makes the same call, so variant matters only inside render.
     */
    @Override
    public final Object C(Object composerObject, Object changedObject) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (variant) {
            case 0:
                render((e0.i_2) composerObject, ((Number) changedObject).intValue());
                return unit;
            case 1:
                render((e0.i_2) composerObject, ((Number) changedObject).intValue());
                return unit;
            case 2:
                render((e0.i_2) composerObject, ((Number) changedObject).intValue());
                return unit;
            case 3:
                render((e0.i_2) composerObject, ((Number) changedObject).intValue());
                return unit;
            case 4:
                render((e0.i_2) composerObject, ((Number) changedObject).intValue());
                return unit;
            case 5:
                render((e0.i_2) composerObject, ((Number) changedObject).intValue());
                return unit;
            case 6:
                render((e0.i_2) composerObject, ((Number) changedObject).intValue());
                return unit;
            case 7:
                render((e0.i_2) composerObject, ((Number) changedObject).intValue());
                return unit;
            case 8:
                render((e0.i_2) composerObject, ((Number) changedObject).intValue());
                return unit;
            default:
                render((e0.i_2) composerObject, ((Number) changedObject).intValue());
                return unit;
        }
    }

    public final void render(e0.i_2 composer, int changed) {
        int variant = this.variant;
        String text = this.text;
        int flags = this.flags;
        switch (variant) {
            case 0:
                // For example changed 2 or 6 gives 2 & 0xb = 2 and lets impl.y() decide; changed 3
                // gives 3 and always draws.
                if ((changed & 0xb) == 2) {
                    x_2 impl = (x_2) composer;
                    if (impl.y()) {
                        impl.S();
                        return;
                    }
                }
                // Passes 0L as the colour, unlike variant 1, which passes the theme colour.
                j2_2.Text(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, flags & 0xe, 0, 131070);
                return;
            case 1:
                {
                    if ((changed & 0xb) == 2) {
                        x_2 impl = (x_2) composer;
                        if (impl.y()) {
                            impl.S();
                            return;
                        }
                    }
                    String label = this.text;
                    s2_2 colorsLocal = c0.n_2.a_3;
                    // Colour is the m() value of the object read through c0.n_2.a_3 on the
                    // composer.
                    j2_2.Text(label, null, ((c0.m_2) ((x_2) composer).k(colorsLocal)).m(), 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, flags & 0xe, 0, 131066);
                    return;
                }
            case 2:
                // Variants 2 to 4 skip the changed test here and pass flags with bit 0 set through
                // g5.g_2.n1; for example flags 4 becomes 5.
                TextFlowKt.primaryText(g5.g_2.n1(flags | 1), composer, text);
                return;
            case 3:
                TextFlowKt.secondaryText(g5.g_2.n1(flags | 1), composer, text);
                return;
            case 4:
                TextFlowKt.tertiaryText(g5.g_2.n1(flags | 1), composer, text);
                return;
            // Variants 5 to 8 each make the same n7_2.b call with the same arguments.
            case 5:
                {
                    if ((changed & 0xb) == 2) {
                        x_2 impl = (x_2) composer;
                        if (impl.y()) {
                            impl.S();
                            return;
                        }
                    }
                    String label = this.text;
                    s2_2 colorsLocal = c0.n_2.a_3;
                    n7_2.b(label, null, ((c0.m_2) ((x_2) composer).k(colorsLocal)).m(), 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, flags & 0xe, 0, 131066);
                    return;
                }
            case 6:
                {
                    if ((changed & 0xb) == 2) {
                        x_2 impl = (x_2) composer;
                        if (impl.y()) {
                            impl.S();
                            return;
                        }
                    }
                    String label = this.text;
                    s2_2 colorsLocal = c0.n_2.a_3;
                    n7_2.b(label, null, ((c0.m_2) ((x_2) composer).k(colorsLocal)).m(), 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, flags & 0xe, 0, 131066);
                    return;
                }
            case 7:
                {
                    if ((changed & 0xb) == 2) {
                        x_2 impl = (x_2) composer;
                        if (impl.y()) {
                            impl.S();
                            return;
                        }
                    }
                    String label = this.text;
                    s2_2 colorsLocal = c0.n_2.a_3;
                    n7_2.b(label, null, ((c0.m_2) ((x_2) composer).k(colorsLocal)).m(), 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, flags & 0xe, 0, 131066);
                    return;
                }
            case 8:
                {
                    if ((changed & 0xb) == 2) {
                        x_2 impl = (x_2) composer;
                        if (impl.y()) {
                            impl.S();
                            return;
                        }
                    }
                    String label = this.text;
                    s2_2 colorsLocal = c0.n_2.a_3;
                    n7_2.b(label, null, ((c0.m_2) ((x_2) composer).k(colorsLocal)).m(), 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, flags & 0xe, 0, 131066);
                    return;
                }
            default:
                if ((changed & 0xb) == 2) {
                    x_2 impl = (x_2) composer;
                    if (impl.y()) {
                        impl.S();
                        return;
                    }
                }
                // Unlike variant 0, changed is flags >> 6 & 0xe; for example flags 0x80 gives 2
                // and flags 0x40 gives 0.
                j2_2.Text(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, flags >> 6 & 0xe, 0, 131070);
                return;
        }
    }
}
