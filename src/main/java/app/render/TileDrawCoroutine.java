/*
 * Draws one textured rectangle from the captured bounds, source, target and amount, then blocks
 * with glFinish until the GPU has done it. It works like SingleTileDrawCoroutine but has no GL
 * error check, so any error the draw raises stays recorded until a later glGetError reads it.
 */
package app.render;

import android.opengl.GLES20;

import app.colorpicker.ChartUtils;

public final class TileDrawCoroutine extends ha.h_2 implements ma.n_2 {
    public final float $left;
    public final float $top;
    public final float $right;
    public final float $bottom;
    /**
     * The texture values are holders read in l, not copied at construction, so the value current
     * when the block runs is used.
     */
    public final na.t_2 $sourceTexture;
    public final na.t_2 $targetTexture;
    public final float $amount;

    public TileDrawCoroutine(float left, float top, float right, float bottom, na.t_2 sourceTexture, na.t_2 targetTexture, float amount, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$left = left;
        this.$top = top;
        this.$right = right;
        this.$bottom = bottom;
        this.$sourceTexture = sourceTexture;
        this.$targetTexture = targetTexture;
        this.$amount = amount;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        TileDrawCoroutine tileDrawCoroutine = new TileDrawCoroutine(this.$left, this.$top, this.$right, this.$bottom, this.$sourceTexture, this.$targetTexture, this.$amount, continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        tileDrawCoroutine.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation continuation) {
        // h passes on all seven captured values, so a coroutine started from it draws the same
        // rectangle.
        return new TileDrawCoroutine(this.$left, this.$top, this.$right, this.$bottom, this.$sourceTexture, this.$targetTexture, this.$amount, continuation);
    }

    @Override
    public final Object l(Object obj) {
        n6.b_2.L0(obj);
        ChartUtils.drawTexturedRect(this.$left, this.$top, this.$right, this.$bottom, this.$sourceTexture.x, this.$targetTexture.x, this.$amount);
        GLES20.glFinish();
        return kotlin.Unit.INSTANCE;
    }
}
