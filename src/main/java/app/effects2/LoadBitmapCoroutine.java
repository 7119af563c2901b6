/*
 * Receives a rendered value and extracts a bitmap from it using the engine's memory monitor. When
 * a bitmap exists, it wraps it as a Compose image, passes that image to a ParameterStoreCoroutine
 * and gives it to the callback.
 */
package app.effects2;

import android.graphics.Bitmap;
import expr.Value;

public final class LoadBitmapCoroutine extends ha.h_2 implements ma.n_2 {
    public Object result;
    public final ShaderEngine pipeline;
    public final ma.k_2 callback;
    public final EditorViewModel2 viewModel;
    public final EffectAndVariant effectAndVariant;

    public LoadBitmapCoroutine(ShaderEngine pipeline, ma.k_2 callback, EditorViewModel2 viewModel, EffectAndVariant effectAndVariant, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.pipeline = pipeline;
        this.callback = callback;
        this.viewModel = viewModel;
        this.effectAndVariant = effectAndVariant;
    }

    @Override
    public final Object C(Object value, Object continuation) {
        LoadBitmapCoroutine coroutine = (LoadBitmapCoroutine) h((Value) value, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.l(unit);
        return unit;
    }

    /**
     * The incoming value is stored in result on the new instance, which is where l reads it from;
     * without this step, result would still be null when l runs.
     */
    @Override
    public final kotlin.coroutines.Continuation h(Object value, kotlin.coroutines.Continuation continuation) {
        LoadBitmapCoroutine coroutine;
        coroutine = new LoadBitmapCoroutine(pipeline, callback, viewModel, effectAndVariant, continuation);
        coroutine.result = value;
        return coroutine;
    }

    @Override
    public final Object l(Object state) {
        n6.b_2.L0(state);
        Bitmap bitmap = app.imagefx.ui.UiUtilsKt.extractBitmap((Value) result, pipeline.memoryMonitor);
        // A null bitmap ends the step with no store and no callback, so the callback only ever
        // receives a real image.
        if (bitmap != null) {
            androidx.compose.ui.graphics.AndroidImageBitmap imageBitmap = new androidx.compose.ui.graphics.AndroidImageBitmap(bitmap);
            kotlinx.coroutines.CoroutineDispatcher dispatcher = dd.h0_2.a;
            // The store coroutine is handed off before the callback runs, and both get the same
            // image object.
            c1.c_2.a0(s6.a1_2.d(kotlinx.coroutines.internal.q_2.a), null, 0, new ParameterStoreCoroutine(viewModel, effectAndVariant, imageBitmap, null), 3);
            callback.G(imageBitmap);
        }
        return kotlin.Unit.INSTANCE;
    }
}
