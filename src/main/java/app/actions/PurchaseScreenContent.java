/*
 * Route content that draws one of two screens from the same captured state: classId 0 shows the
 * in-app purchase plans screen and any other value shows the custom group panel. invoke converts
 * the arguments and sends them to content; the change flags are converted to int but not used
 * afterwards.
 */
package app.actions;

import checks.Intrinsics;
import compose.runtime.internal.Composer;
import kotlin.Unit;
import app.effects2.EditorViewModel;
import app.effects2.EditorViewModel2;
import app.effects2.EffectModel;
import functions.ResolutionContentFn;
import billing.IapViewModel;
import androidx.navigation.NavBackStackEntry;
import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import app.imagefx.ui.UiUtilsKt;

public final class PurchaseScreenContent extends AbstractLogMessage implements ResolutionContentFn {
    public final int classId;
    public final EditorViewModel $appState;
    public final EditorViewModel2 $model;

    public PurchaseScreenContent(EditorViewModel editorViewModel, EditorViewModel2 editorViewModel2, int i) {
        super(3);
        this.classId = i;
        this.$appState = editorViewModel;
        this.$model = editorViewModel2;
    }

    @Override // functions.ResolutionContentFn
    public final Object invoke(Object p0, Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0: {
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) p0;
                Composer $composer = (Composer) p1;
                int $force = ((Number) p2).intValue();
                // Both invoke branches make the same call; the screen is chosen inside content by
                // classId.
                content(navBackStackEntry, $composer);
                return unit;
            }
            default: {
                NavBackStackEntry it = (NavBackStackEntry) p0;
                Composer $composer2 = (Composer) p1;
                int $force2 = ((Number) p2).intValue();
                content(it, $composer2);
                return unit;
            }
        }
    }

    public final void content(NavBackStackEntry it, Composer $composer) {
        EditorViewModel $appState = this.$appState;
        EditorViewModel2 $model = this.$model;
        switch (this.classId) {
            case 0: {
                Intrinsics.checkNotNullParameter(it, "it");
                // The effect model is read before the purchase manager is checked, so it is
                // fetched even when the check below fails.
                EffectModel model = $model.getModel();
                IapViewModel iapModel = $model.subscriptionManager;
                // A null subscriptionManager throws UninitializedPropertyAccessException naming
                // "iapModel", so this screen needs the purchase manager set before it is shown.
                if (iapModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("iapModel");
                    throw null;
                }
                // The purchase plans screen gets the app state, the effect model and the purchase
                // manager.
                ComposeHelpersKt.IapPlansScreen($appState, model, iapModel, $composer, 584);
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                // The panel gets the app state and the customGroup of the current effect model.
                UiUtilsKt.CustomGroupPanel($appState, $model.getModel().customGroup, $composer, 72);
                return;
        }
    }
}
