/*
 * Holds a view model and an effect group, and p() runs execute and then returns
 * kotlin.Unit.INSTANCE. Both branches of execute make the same applyEffectGroupDefault call with
 * true and 8, so the stored kind changes nothing.
 */
package app.effect4;

import app.effects2.EditorViewModel;
import app.effects2.EffectGroup;

// Callbacks that re-apply an effect group on the editor view model.
public final class ViewModelRetryAction extends na.j_2 implements ma.a_2 {
    public final int kind;
    public final EditorViewModel viewModel;
    public final EffectGroup action;

    /**
     * The arguments are the view model, then the group, then the kind.
     */
    public ViewModelRetryAction(EditorViewModel viewModel, EffectGroup action, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
        this.action = action;
    }

    public final void execute() {
        switch (kind) {
            case 0:
                EditorViewModel.applyEffectGroupDefault(viewModel, viewModel, action, true, 8);
                return;
            default:
                EditorViewModel.applyEffectGroupDefault(viewModel, viewModel, action, true, 8);
                return;
        }
    }

    @Override
    public final Object p() {
        execute();
        return kotlin.Unit.INSTANCE;
    }
}
