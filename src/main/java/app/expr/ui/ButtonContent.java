/*
 * Three-argument callback that draws UiUtilsKt.LabeledButton from the width, height, content,
 * label and changed bits captured at construction. When the masked flags equal 16 and the
 * composer's y() returns true, it calls S() and draws nothing.
 */
package app.expr.ui;

import app.imagefx.ui.UiUtilsKt;

public final class ButtonContent extends na.j_2 implements ma.o_2 {
    public final float width;
    public final float height;
    public final Object content;
    public final String label;
    public final int changed;

    public ButtonContent(float width, float height, Object content, String label, int changed) {
        super(3);
        this.width = width;
        this.height = height;
        this.content = content;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object B(Object scopeArg, Object composerArg, Object flagsArg) {
        q.w0_2 scope = (q.w0_2) scopeArg;
        e0.i_2 composer = (e0.i_2) composerArg;
        int intValue = ((Number) flagsArg).intValue();
        n6.b_2.B(scope, "$this$ParameterStyledButton");
        e0.x_2 skipping;
        if ((intValue & 0x51) == 16 && (skipping = (e0.x_2) composer).y()) {
            skipping.S();
        } else {
            e0.d1_2 local = e5.a_2.d;
            float width = this.width;
            float height = this.height;
            Object content = this.content;
            String label = this.label;
            int changed = this.changed;
            int shifted = changed >> 6;
            // The changed bits are repacked: bits 7 to 12 shift down by six, bit 9 is always set,
            // and bits 1 to 3 move up nine places. Example: changed 0x82 gives shifted 2, so
            // 0x202, plus 0x400 from 0x82 << 9 masked, for 0x602.
            UiUtilsKt.LabeledButton(width, height, content, label, composer, shifted & 0x70 | (shifted & 0xe | 0x200) | changed << 9 & 0x1c00);
        }
        return kotlin.Unit.INSTANCE;
    }
}
