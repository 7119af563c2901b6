/*
 * Callback that starts an export from the view model's current save request and then switches the
 * view model's auto-play off.
 */
package app.effect4;

import android.content.Context;

import app.effects2.EditorViewModel;
import app.effects2.SaveImageRequest;
import app.ui2.FunctionReferenceBase;
import app.ui2.StyleOptions;

import kotlin.Unit;

import functions.ActionCallback;
import functions.ResolutionContentFn;

public final class SaveExportAction extends FunctionReferenceBase implements ActionCallback {
    public final EditorViewModel viewModel;
    public final Context context;

    public SaveExportAction(EditorViewModel editorViewModel, Context context) {
        super(0, StyleOptions.class, "export", "SaveImageDialog$export(Lcom/bravotec/pap2/model/VModel;Landroid/content/Context;)V", 0);
        this.viewModel = editorViewModel;
        this.context = context;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        EditorViewModel editorViewModel = viewModel;
        SaveImageRequest saveImageRequest = (SaveImageRequest) editorViewModel.touchPoint.getValue();
        // When touchPoint holds no request, nothing is exported, but auto-play is still switched
        // off.
        if (saveImageRequest != null) {
            ((ResolutionContentFn) editorViewModel.blendMode.getValue()).invoke(context, saveImageRequest, saveImageRequest.outputDestination);
        }
        editorViewModel.setAutoPlay(false);
        return Unit.INSTANCE;
    }
}
