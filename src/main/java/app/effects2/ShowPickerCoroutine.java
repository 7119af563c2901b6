package app.effects2;

import android.graphics.Bitmap;

import expr.ExprNode;

/**
 * Loads the picture of an image expression for the pickers' thumbnails: the node is rendered at
 * [resolution] pixels through the engine of the editor's evaluator (filterRadius) and its bitmap
 * is returned as an ImageBitmap; null when the node gives no value or no image.
 */
public final class ShowPickerCoroutine extends ha.h_2 implements ma.n_2 {
    public Object result;
    public final int resolution;
    public final EditorViewModel viewModel;
    private int label;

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
        try {
            n6.b_2.L0(state);
            if (label == 0) {
                // The evaluator's type 3 gives sizes only: the picture is rendered with pixels in its engine's
                // environment, cache and media, as the img-export preview does.
                ShaderEngine engine = ((app.actions.ImageRequestFactory) viewModel.filterRadius.getValue()).$deps;
                label = 1;
                state = app.ui2.ComposeHelpersKt.renderBitmap((ExprNode) result, engine.env, engine.memoryMonitor, engine.storage, resolution, this);
                if (state == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) return state;
            }
        } catch (java.util.concurrent.CancellationException cancelled) {
            throw cancelled;
        } catch (Exception noPicture) {
            // The node gives no value (EvalException: an input not ready or failed) or its effect fails to render (as
            // the img-export preview catches): no picture, as callers of the signal fall back.
            state = null;
        }
        Bitmap bitmap = (Bitmap) state;
        return bitmap != null ? new androidx.compose.ui.graphics.AndroidImageBitmap(bitmap) : null;
    }
}
