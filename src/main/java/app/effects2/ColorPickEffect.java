/*
 * An effect registered as "@colorpick" that does its work when it is attached to a point. It makes
 * the top picker on the view model's stack the editing target, then launches a coroutine that
 * samples the color at that point. Rendering through execute does nothing.
 */
package app.effects2;

import app.expr.ui.EditorScopes;
import collectionutils.RingBuffer;
import coroutines.DispatcherDefaults;
import functions.SuspendFunction2;
import linalg.Mat3;
import linalg.Vector2;
import app.effect4.ExportRequestCoroutine;

public final class ColorPickEffect extends NamedEffect {
    public final EditorViewModel viewModel;
    public final SuspendFunction2 callback;

    public ColorPickEffect(EditorViewModel editorViewModel, ExportRequestCoroutine exportRequestCoroutine) {
        super("@colorpick");
        this.viewModel = editorViewModel;
        this.callback = exportRequestCoroutine;
    }

    @Override
    public final void attach(Vector2 vector2) {
        EditorViewModel editorViewModel = this.viewModel;
        editorViewModel.getClass();
        RingBuffer itemStack = editorViewModel.pickerRegistry;
        // The last picker on the stack is the target; an empty stack makes EmptyLayer.EMPTY the editing target, so the target is never
        // null.
        NamedEffect namedEffect = (NamedEffect) (itemStack.isEmpty() ? null : itemStack.get(itemStack.size() - 1));
        if (namedEffect == null) {
            namedEffect = EmptyLayer.EMPTY;
        }
        editorViewModel.editingTarget.setValue(namedEffect);
        int i = 0 & 0;
        // Runs on the view model's coroutine scope with the default dispatcher. The lambda ignores
        // its scope and hands the view model, the tapped position and this effect to
        // PickColorAtPosition.
        c1.c_2.a0(EditorScopes.scopeFor(editorViewModel), DispatcherDefaults.DEFAULT, 0, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> new PickColorAtPosition(editorViewModel, vector2, this).invoke(continuation), 2);
    }

    @Override
    public final void execute(Mat3 mat3) {
    }
}
