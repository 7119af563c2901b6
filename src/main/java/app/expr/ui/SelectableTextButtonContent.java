/*
 * Two-argument callback that draws UiUtilsKt.SelectableTextButton from the label, content,
 * selection state, size, color and onClick captured at construction.
 */
package app.expr.ui;

import app.imagefx.ui.UiUtilsKt;

public final class SelectableTextButtonContent extends na.j_2 implements ma.n_2 {
    public final String label;
    public final Object content;
    public final boolean selected;
    public final float width;
    public final float height;
    public final long color;
    public final ma.a_2 onClick;
    public final int changed;

    public SelectableTextButtonContent(String label, Object content, boolean selected, float width, float height, long color, ma.a_2 onClick, int changed) {
        super(2);
        this.label = label;
        this.content = content;
        this.selected = selected;
        this.width = width;
        this.height = height;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object C(Object composerArg, Object flags) {
        e0.i_2 composer = (e0.i_2) composerArg;
        ((Number) flags).intValue();
        // The flags argument is only unboxed, so it must be a Number, but its value has no effect.
        // changed goes through g5.g_2.n1 with its lowest bit set, so 4 is passed as 5.
        UiUtilsKt.SelectableTextButton(this.label, this.content, this.selected, this.width, this.height, this.color, this.onClick, composer, g5.g_2.n1(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
