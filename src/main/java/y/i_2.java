package y;

import app.actions.AppScreensKt;
import app.effects2.EditorViewModel;
import app.effects2.EditorViewModel2;
import app.effects2.ShaderEngine;
import app.ui2.AbstractLogMessage;
import functions.SuspendFunction2;
import kotlin.Unit;
import runtime.ComposeRuntime;

/**
 * A restart block that R8 put under this shrunk name: kind 2 composes AppScreensKt.EffectEditorContent again with
 * the arguments of the call that it restarts (no other kind is built).
 */
public final class i_2 extends AbstractLogMessage implements SuspendFunction2 {
    public final boolean editMode;
    public final EditorViewModel2 retainedModel;
    public final ShaderEngine engineModel;
    public final EditorViewModel viewModel;
    public final int changed;
    public final int kind;

    public i_2(boolean editMode, EditorViewModel2 retainedModel, ShaderEngine engineModel, EditorViewModel viewModel, int changed, int kind) {
        super(2);
        this.editMode = editMode;
        this.retainedModel = retainedModel;
        this.engineModel = engineModel;
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object evaluate(Object composer, Object changedFlags) {
        AppScreensKt.EffectEditorContent(editMode, retainedModel, engineModel, viewModel, (e0.i_2) composer,
                ComposeRuntime.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
