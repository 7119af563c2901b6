/*
 * Runs one of two sequences of view-model callbacks, chosen by kind, and then navigates through
 * the stored ScreenNavigator.
 */
package app.effect4;

import app.effects2.EditorViewModel;

import app.selector.ScreenNavigator;

import app.ui2.AbstractLogMessage;

import kotlin.Unit;

import functions.ActionCallback;

public final class DismissLambda extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final EditorViewModel viewModel;
    public final ScreenNavigator callback;

    public DismissLambda(EditorViewModel editorViewModel, ScreenNavigator screenNavigator, int i) {
        super(0);
        this.kind = i;
        this.viewModel = editorViewModel;
        this.callback = screenNavigator;
    }

    /**
     * Kind 0 runs brushSize and then disables the view model; any other kind runs brushPreset
     * without disabling. Navigation is always the last step, after the callbacks have run.
     */
    public final void runCallbacks() {
        switch (this.kind) {
            case 0:
                ((ActionCallback) this.viewModel.brushSize.getValue()).invoke();
                this.viewModel.setEnabled(false);
                this.callback.navigate();
                return;
            default:
                ((ActionCallback) this.viewModel.brushPreset.getValue()).invoke();
                this.callback.navigate();
                return;
        }
    }

    @Override
    public final Object invoke() {
        runCallbacks();
        return Unit.INSTANCE;
    }
}
