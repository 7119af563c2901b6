package app.effects2;

import app.ui2.AbstractLogMessage;
import functions.ActionCallback;

/**
 * The editor screen's buttons (ColorPickerScreen), one kind each: 9 and 13 flip the first toggle
 * (enabledFlag), 10 and 14 the second (autoPlay); 11 and 15 run the undo command and 12 and 16
 * the redo command, the action bar's first and third buttons beside the save.
 */
public final class ViewModelAction extends AbstractLogMessage implements ActionCallback {
    public final EditorViewModel viewModel;
    public final int kind;

    public ViewModelAction(EditorViewModel viewModel, int kind) {
        super(0);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        EditorViewModel editorViewModel = this.viewModel;
        switch (this.kind) {
            case 9:
            case 13:
                editorViewModel.setEnabled(!(Boolean) editorViewModel.enabledFlag.getValue());
                break;
            case 10:
            case 14:
                editorViewModel.setAutoPlay(!(Boolean) editorViewModel.autoPlay.getValue());
                break;
            case 11:
            case 15:
                editorViewModel.onUndo.getValue().invoke();
                break;
            default:
                editorViewModel.onRedo.getValue().invoke();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
