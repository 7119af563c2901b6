package app.effects2;

import android.graphics.Bitmap;

import app.effect.ImageValue;
import app.media.MediaBitmap;
import expr.ExprNode;
import expr.Value;

/**
 * Loads the picture of an image expression for the pickers' thumbnails: the editor's evaluator
 * (filterRadius, as the video export and DimensionResolver read it) gives the node's value at
 * [resolution], and its bitmap is returned as an ImageBitmap; null when the node gives no value
 * or the value holds no loaded bitmap.
 */
public final class ShowPickerCoroutine extends ha.h_2 implements ma.n_2 {
    public Object result;
    public final int resolution;
    public final EditorViewModel viewModel;

    public ShowPickerCoroutine(int resolution, EditorViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.resolution = resolution;
        this.viewModel = viewModel;
    }

    @Override
    public final Object C(Object node, Object continuation) {
        // Runs a fresh copy with the node and answers its result, the loaded picture.
        return ((ShowPickerCoroutine) h(node, (kotlin.coroutines.Continuation) continuation)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object node, kotlin.coroutines.Continuation continuation) {
        ShowPickerCoroutine coroutine = new ShowPickerCoroutine(resolution, viewModel, continuation);
        coroutine.result = node;
        return coroutine;
    }

    @Override
    public final Object l(Object state) {
        n6.b_2.L0(state);
        functions.ResolutionContentFn evaluator = (functions.ResolutionContentFn) viewModel.filterRadius.getValue();
        Value value;
        try {
            value = (Value) evaluator.invoke((ExprNode) result, Integer.valueOf(resolution), Boolean.FALSE);
        } catch (expr.EvalException noValue) {
            // The node gives no value (an input not ready or failed): no picture, as callers of the signal fall back.
            value = null;
        }
        Object payload = value != null ? value.payload : null;
        MediaBitmap media = payload instanceof ImageValue ? ((ImageValue) payload).bitmap : payload instanceof MediaBitmap ? (MediaBitmap) payload : null;
        Bitmap bitmap = media != null ? media.bitmap : null;
        return bitmap != null ? new androidx.compose.ui.graphics.AndroidImageBitmap(bitmap) : null;
    }
}
