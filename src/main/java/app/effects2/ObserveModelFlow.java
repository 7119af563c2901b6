/*
 * A coroutine block that, when run, sets the view model's pickersSourceFlow. That flow is built
 * from the model's errorFlow and the view model's menuMode, joined by a BillingCoroutine
 * transform.
 */
package app.effects2;

import billing.BillingCoroutine;

public final class ObserveModelFlow extends ha.h_2 implements ma.n_2 {
    public final EditorViewModel2 editor;

    public ObserveModelFlow(EditorViewModel2 editor, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.editor = editor;
    }

    @Override
    public final Object C(Object scope, Object completion) {
        // Creates a fresh instance bound to the completion through h, then runs its body once with
        // Unit.
        ObserveModelFlow coroutine = (ObserveModelFlow) h((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object value, kotlin.coroutines.Continuation continuation) {
        return new ObserveModelFlow(editor, continuation);
    }

    @Override
    public final Object l(Object result) {
        n6.b_2.L0(result);
        EditorViewModel2 editor = this.editor;
        EditorViewModel viewModel = editor.getViewModel();
        EffectModel model = editor.getModel();
        EditorViewModel menuViewModel = editor.getViewModel();
        BillingCoroutine transform = new BillingCoroutine(1, null);
        // Replaces any earlier pickersSourceFlow each time the body runs.
        viewModel.pickersSourceFlow = new kotlinx.coroutines.flow.j0_2(model.errorFlow, menuViewModel.menuMode, transform);
        return kotlin.Unit.INSTANCE;
    }
}
