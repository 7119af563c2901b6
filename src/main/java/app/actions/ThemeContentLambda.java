/*
 * Two-argument function object that captures every argument of ChartUtils.TitledText. When C is
 * invoked with a composer and a number, it makes that call with the captured values and ignores
 * the number.
 */
package app.actions;

import app.colorpicker.ChartUtils;

public final class ThemeContentLambda extends na.j_2 implements ma.n_2 {
    public final float width;
    public final float height;
    public final String label;
    public final float borderWidth;
    public final p0.l_2 modifier;
    public final u0.r_2 colors;
    public final ma.o_2 onClick;
    public final int flags;
    public final int extraFlags;

    public ThemeContentLambda(float f, float f1, String str, float f2, p0.l_2 modifier, u0.r_2 colors, ma.o_2 onClick, int i, int i2) {
        super(2);
        this.width = f;
        this.height = f1;
        this.label = str;
        this.borderWidth = f2;
        this.modifier = modifier;
        this.colors = colors;
        this.onClick = onClick;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        e0.i_2 composer = (e0.i_2) obj;
        ((Number) obj2).intValue();
        // flags has its low bit set before going through g5.g_2.n1, so flags 0 becomes 1;
        // extraFlags passes as captured.
        ChartUtils.TitledText(this.width, this.height, this.label, this.borderWidth, this.modifier, this.colors, this.onClick, composer, g5.g_2.n1(this.flags | 1), this.extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
