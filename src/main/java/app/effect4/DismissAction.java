/*
 * Zero-argument callback that wraps one of two actions, chosen by the constructor that built it:
 * kind 0 switches the editor view model's auto-play off, and kind 1 pops the navigation back stack
 * to the "main" destination. invoke runs perform and returns Unit, so the object can be passed
 * wherever an ActionCallback is expected.
 */
package app.effect4;

import app.effects2.EditorViewModel;
import androidx.navigation.NavController;
import app.ui2.FunctionReferenceBase;
import app.ui2.StyleOptions;

import kotlin.Unit;

import functions.ActionCallback;

public final class DismissAction extends FunctionReferenceBase implements ActionCallback {
    public final int kind;
    public final Object target;

    public DismissAction(EditorViewModel editorViewModel) {
        super(0, StyleOptions.class, "dismiss", "SaveImageDialog$dismiss(Lcom/bravotec/pap2/model/VModel;)V", 0);
        this.kind = 0;
        this.target = editorViewModel;
    }

    public DismissAction(NavController navController) {
        super(0, StyleOptions.class, "backToMain", "PopBackToMain$backToMain(Landroidx/navigation/NavController;)V", 0);
        this.kind = 1;
        this.target = navController;
    }

    public final void perform() {
        switch (kind) {
            case 0:
                ((EditorViewModel) target).setAutoPlay(false);
                return;
            default:
                ((NavController) target).popBackStack("main", false);
                return;
        }
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        switch (kind) {
            case 0:
                perform();
                return Unit.INSTANCE;
            default:
                perform();
                return Unit.INSTANCE;
        }
    }
}
