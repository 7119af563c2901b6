/*
 * Wraps one of several view-model callbacks as a no-argument action. The constructor fixes which
 * callback by kind, and each invoke reads that callback from the view model at call time and
 * applies it to the stored Android context.
 */
package app.effect4;

import android.content.Context;

import app.effects2.EditorViewModel;

import app.ui2.AbstractLogMessage;

import kotlin.Unit;

import functions.ActionCallback;
import functions.Evaluator;

public final class ContextActionLambda extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final EditorViewModel viewModel;
    public final Context context;

    /**
     * The last argument becomes kind, which selects the callback that performAction runs.
     */
    public ContextActionLambda(EditorViewModel viewModel, Context context, int i) {
        super(0);
        this.kind = i;
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Kinds 0 and 2 both run textAlign, kind 1 runs maskMode, and kind 3 and any other value run
     * strokeShape. The callback is fetched fresh on every call, so a value replaced in the view
     * model is the one used.
     */
    public final void performAction() {
        switch (this.kind) {
            case 0:
                ((Evaluator) this.viewModel.textAlign.getValue()).invoke(this.context);
                return;
            case 1:
                ((kotlin.jvm.functions.Function1) this.viewModel.maskMode.getValue()).invoke(this.context);
                return;
            case 2:
                ((Evaluator) this.viewModel.textAlign.getValue()).invoke(this.context);
                return;
            case 3:
                ((kotlin.jvm.functions.Function1) this.viewModel.strokeShape.getValue()).invoke(this.context);
                return;
            default:
                ((kotlin.jvm.functions.Function1) this.viewModel.strokeShape.getValue()).invoke(this.context);
                return;
        }
    }

    @Override
    public final Object invoke() {
        performAction();
        // Returns Unit so the action fits the callback interface, whose invoke returns an Object.
        return Unit.INSTANCE;
    }
}
