/*
 * Replays a UiUtilsKt.ActionButton call with the stored size, color and two callbacks whenever it
 * is invoked with a composer. It discards the second argument's value and returns
 * kotlin.Unit.INSTANCE.
 */
package app.expr.ui;

import app.imagefx.ui.UiUtilsKt;

public final class ShapeIcon extends na.j_2 implements ma.n_2 {
    public final float $width;
    public final float $height;
    public final long $color;
    public final ma.a_2 $onClick;
    public final ma.o_2 $onChange;
    public final int $$changed;

    public ShapeIcon(float width, float height, long color, ma.a_2 onClick, ma.o_2 onChange, int i) {
        super(2);
        this.$width = width;
        this.$height = height;
        this.$color = color;
        this.$onClick = onClick;
        this.$onChange = onChange;
        this.$$changed = i;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        e0.i_2 composer = (e0.i_2) obj;
        ((Number) obj2).intValue();
        // $$changed | 1 sets bit 0 before g5.g_2.n1, so 0 becomes 1 and odd values stay unchanged.
        UiUtilsKt.ActionButton(this.$width, this.$height, this.$color, this.$onClick, this.$onChange, composer, g5.g_2.n1(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
