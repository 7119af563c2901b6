/*
 * Wraps a single write of a preview bitmap into the view model's effectStore as a two-argument
 * suspend function. invoke makes a copy bound to the supplied continuation and runs its body
 * immediately; the body has no suspension point, so the store is updated before invoke returns
 * Unit.
 */
package app.effects2;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import coroutines.SuspendLambda;
import functions.SuspendFunction2;
import lang.Intrinsics;
import androidx.compose.ui.graphics.ImageBitmap;

/**
 * Coroutine body that stores one effect preview for an effect/variant key in the view model's effectStore, the
 * preview cache that PreviewAndSaveAction reads.
 */
public final class ParameterStoreCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final EditorViewModel2 model;
    public final EffectAndVariant key;
    public final ImageBitmap value;

    /**
     * All three values are captured here and passed unchanged to every copy made by create.
     */
    public ParameterStoreCoroutine(EditorViewModel2 editorViewModel2, EffectAndVariant effectAndVariant, ImageBitmap variantValue, Continuation continuation) {
        super(2, continuation);
        this.model = editorViewModel2;
        this.key = effectAndVariant;
        this.value = variantValue;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the scope argument, and the body's result is replaced by Unit.
        ParameterStoreCoroutine parameterStoreCoroutine = (ParameterStoreCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        parameterStoreCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutines.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        EffectAndVariant effectAndVariant = this.key;
        ImageBitmap variantValue = this.value;
        return new ParameterStoreCoroutine(this.model, effectAndVariant, variantValue, continuation);
    }

    @Override // coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        Intrinsics.throwOnFailure(obj);
        // The store is reached through the wrapper's getViewModel on every run rather than cached
        // in a field.
        EditorViewModel viewModel = this.model.getViewModel();
        EffectAndVariant effectAndVariant = this.key;
        ImageBitmap variantValue = this.value;
        viewModel.effectStore.put(effectAndVariant, variantValue);
        return Unit.INSTANCE;
    }
}
