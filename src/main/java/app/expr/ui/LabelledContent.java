/*
 * Two-argument callback that draws one labelled element of fixed size, and the constructor used
 * decides which element. The first constructor sets kind 0 and draws UiUtilsKt.LabelText with
 * content cast to ma.o_2. The second sets kind 1 and draws UiUtilsKt.LabeledButton. C turns the
 * flags into an int and hands off to render, which branches on kind.
 */
package app.expr.ui;

import app.imagefx.ui.UiUtilsKt;

public final class LabelledContent extends na.j_2 implements ma.n_2 {
    public final int kind;
    public final float width;
    public final float height;
    public final Object content;
    public final String label;
    public final int changed;

    public LabelledContent(float width, float height, String label, ma.o_2 content, int changed) {
        super(2);
        this.kind = 0;
        this.width = width;
        this.height = height;
        this.label = label;
        this.content = content;
        this.changed = changed;
    }

    public LabelledContent(float width, float height, Object content, String label, int changed) {
        super(2);
        this.kind = 1;
        this.width = width;
        this.height = height;
        this.content = content;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object C(Object composer, Object flags) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                render((e0.i_2) composer, ((Number) flags).intValue());
                return unit;
            default:
                render((e0.i_2) composer, ((Number) flags).intValue());
                return unit;
        }
    }

    public final void render(e0.i_2 composer, int flags) {
        int kind = this.kind;
        int changed = this.changed;
        switch (kind) {
            case 0:
                // Both branches pass changed with its lowest bit forced on through g5.g_2.n1, so
                // changed 6 goes in as 7 and 7 stays 7.
                UiUtilsKt.LabelText(this.width, this.height, this.label, (ma.o_2) this.content, composer, g5.g_2.n1(changed | 1));
                return;
            default:
                UiUtilsKt.LabeledButton(this.width, this.height, this.content, this.label, composer, g5.g_2.n1(changed | 1));
                return;
        }
    }
}
