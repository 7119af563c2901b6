package app.effects2;

import app.ui2.AbstractLogMessage;
import functions.ActionCallback;

/**
 * Debug text about the view model, built only when the log shows it. Kind 0 gives the selected
 * index after a UI action; any other kind gives the manipulator being cleared.
 */
public final class ActionWrapper extends AbstractLogMessage implements ActionCallback {
    public final EditorViewModel viewModel;
    public final int kind;

    public ActionWrapper(EditorViewModel viewModel, int kind) {
        super(0);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "selectedIndex = " + this.viewModel.selectedIndex.getValue();
            default:
                return "clearing manip: " + this.viewModel.activeEffect.getValue();
        }
    }
}
