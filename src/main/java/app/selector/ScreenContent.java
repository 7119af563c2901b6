/*
 * A composable slot that draws the screen navigation effect for a stored view model, nav
 * controller, route, title and subtitle. Both variant codes call the same function. The change
 * flags come from the stored value with the lowest bit set and passed through updateChangedFlags.
 * The extra flags are passed on unchanged.
 */
package app.selector;

import app.effects2.EditorViewModel;
import androidx.navigation.NavController;
import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import compose.runtime.internal.Composer;
import kotlin.Unit;
import functions.SuspendFunction2;
import runtime.ComposeRuntime;

public final class ScreenContent extends AbstractLogMessage implements SuspendFunction2 {
    public final int variant;
    public final EditorViewModel viewModel;
    public final NavController navController;
    public final String route;
    public final String title;
    public final String subtitle;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * The variant comes last among the arguments but is stored first, and the two int flags come
     * before it.
     */
    public ScreenContent(EditorViewModel editorViewModel, NavController navController, String str, String str2, String str3, int i, int i2, int i3) {
        super(2);
        this.variant = i3;
        this.viewModel = editorViewModel;
        this.navController = navController;
        this.route = str;
        this.title = str2;
        this.subtitle = str3;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so the variant does not change what is drawn.
        switch (this.variant) {
            case 0:
                // The int given by the caller is passed on but not read, and the flags stored at
                // construction decide how recomposition behaves.
                renderScreen((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                renderScreen((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void renderScreen(Composer composer, int i) {
        switch (this.variant) {
            case 0:
                // Reusing the stored arguments lets this slot redraw the effect with exactly the
                // values it first had.
                ComposeHelpersKt.ScreenNavigationEffect(this.viewModel, this.navController, this.route, this.title, this.subtitle, composer, ComposeRuntime.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                break;
            default:
                ComposeHelpersKt.ScreenNavigationEffect(this.viewModel, this.navController, this.route, this.title, this.subtitle, composer, ComposeRuntime.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                break;
        }
    }
}
