/*
 * Builds a log line naming the effect group that the view model resolves for a stored variant
 * list. invoke ignores kind and always returns describeStart's text. The group is resolved again
 * on every call, so the line reflects the view model's state at the time of logging.
 */
package app.effect4;

import app.effects2.EditorViewModel;
import app.effects2.VariantList;

import app.ui2.AbstractLogMessage;

import functions.ActionCallback;

public final class VariantGroupStartLambda extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final EditorViewModel viewModel;
    public final VariantList variantGroup;

    public VariantGroupStartLambda(EditorViewModel editorViewModel, VariantList variantList, int i) {
        super(0);
        this.kind = i;
        this.viewModel = editorViewModel;
        this.variantGroup = variantList;
    }

    /**
     * Both branches produce identical text, so kind has no effect on the result.
     */
    public final String describeStart() {
        switch (this.kind) {
            case 0:
                EditorViewModel editorViewModel = this.viewModel;
                return "starting effect of variant group: " + editorViewModel.resolveEffectGroup(this.variantGroup);
            default:
                EditorViewModel editorViewModel2 = this.viewModel;
                return "starting effect of variant group: " + editorViewModel2.resolveEffectGroup(this.variantGroup);
        }
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other value fall to the same branch.
        switch (this.kind) {
            case 0:
            default:
                return describeStart();
        }
    }
}
