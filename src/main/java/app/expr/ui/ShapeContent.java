/*
 * Keeps all the arguments of a UiUtilsKt.ParameterPicker call so the call can be replayed with
 * only a composer. The second invocation argument is unboxed and discarded, and the result is
 * always kotlin.Unit.INSTANCE.
 */
package app.expr.ui;

import app.effects2.ParamItem;

import app.imagefx.ui.UiUtilsKt;

public final class ShapeContent extends na.j_2 implements ma.n_2 {
    public final float $width;
    public final float $height;
    public final ParamItem $model;
    /**
     * Despite its name, this field is a String; it is forwarded as ParameterPicker's fourth
     * argument, right after $model.
     */
    public final String $enabled;
    public final ma.a_2 $content;
    public final boolean $isMuted;
    public final boolean $onError;
    public final boolean $onSurface;
    public final ma.a_2 $value;
    public final ma.n_2 $action;
    public final int $$changed;

    public ShapeContent(float width, float height, ParamItem model, String enabled, ma.a_2 content, boolean isMuted, boolean onError, boolean onSurface, ma.a_2 value, ma.n_2 action, int i) {
        super(2);
        this.$width = width;
        this.$height = height;
        this.$model = model;
        this.$enabled = enabled;
        this.$content = content;
        this.$isMuted = isMuted;
        this.$onError = onError;
        this.$onSurface = onSurface;
        this.$value = value;
        this.$action = action;
        this.$$changed = i;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        e0.i_2 composer = (e0.i_2) obj;
        ((Number) obj2).intValue();
        // Arguments keep the constructor's order. $$changed has bit 0 forced on before g5.g_2.n1
        // (8 becomes 9), and no separate default mask is passed.
        UiUtilsKt.ParameterPicker(this.$width, this.$height, this.$model, this.$enabled, this.$content, this.$isMuted, this.$onError, this.$onSurface, this.$value, this.$action, composer, g5.g_2.n1(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
