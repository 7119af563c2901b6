package app.effect4;

import app.effects2.EditorViewModel;
import app.effects2.PropertyBinding;

import common.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import coroutines.SuspendLambda;

import functions.SuspendFunction2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend block that stores the colour through the property binding and then sets it as the view
 * model's pending value. It has no suspension points, so it finishes within one invokeSuspend.
 */
public final class ExportCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final PropertyBinding prefs;
    public final colors.ColorValue image;
    public final EditorViewModel viewModel;

    public ExportCoroutine(PropertyBinding propertyBinding, colors.ColorValue vector, EditorViewModel editorViewModel, Continuation continuation) {
        super(2, continuation);
        this.prefs = propertyBinding;
        this.image = vector;
        this.viewModel = editorViewModel;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // Every call creates a fresh instance, so separate launches never share continuation
        // state. The result is always Unit.
        ExportCoroutine exportCoroutine = (ExportCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        exportCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutines.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        colors.ColorValue vector = image;
        EditorViewModel editorViewModel = viewModel;
        return new ExportCoroutine(prefs, vector, editorViewModel, continuation);
    }

    @Override // coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // If the block is resumed with a failure result, that failure is rethrown before any state
        // changes.
        Intrinsics.throwOnFailure(obj);
        // The binding is written before the view model, so the stored preference is already set
        // when the pending value changes.
        prefs.setter.invoke(image);
        viewModel.setPendingValue(image);
        return Unit.INSTANCE;
    }
}
