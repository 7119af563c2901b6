/*
 * A coroutine block that draws one textured rectangle with ChartUtils.drawTexturedRect, waits with
 * glFinish and then checks GL errors under "draw rect (single tile)". C runs a fresh copy's body
 * at once, and h copies every captured value, so a new instance draws the same rectangle.
 */
package app.render;

import android.opengl.GLES20;

import app.colorpicker.ChartUtils;
import expr.GlErrorChecker;

public final class SingleTileDrawCoroutine extends ha.h_2 implements ma.n_2 {
    public final float $left;
    public final float $top;
    public final float $right;
    public final float $bottom;
    /**
     * Both areas are holders whose x is read only when l runs, so a change made to them before
     * then is what gets drawn.
     */
    public final na.t_2 $sourceArea;
    public final na.t_2 $targetArea;
    public final float $amount;

    public SingleTileDrawCoroutine(float left, float top, float right, float bottom, na.t_2 sourceArea, na.t_2 targetArea, float amount, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$left = left;
        this.$top = top;
        this.$right = right;
        this.$bottom = bottom;
        this.$sourceArea = sourceArea;
        this.$targetArea = targetArea;
        this.$amount = amount;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        SingleTileDrawCoroutine singleTileDrawCoroutine = new SingleTileDrawCoroutine(this.$left, this.$top, this.$right, this.$bottom, this.$sourceArea, this.$targetArea, this.$amount, continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        singleTileDrawCoroutine.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SingleTileDrawCoroutine(this.$left, this.$top, this.$right, this.$bottom, this.$sourceArea, this.$targetArea, this.$amount, continuation);
    }

    @Override
    public final Object l(Object obj) {
        n6.b_2.L0(obj);
        ChartUtils.drawTexturedRect(this.$left, this.$top, this.$right, this.$bottom, this.$sourceArea.x, this.$targetArea.x, this.$amount);
        // Waiting here lets the error check report failures of this draw rather than of a later
        // one.
        GLES20.glFinish();
        GlErrorChecker.checkGlError("draw rect (single tile)");
        return kotlin.Unit.INSTANCE;
    }
}
