/*
 * Composable content callback that redraws the editor screen from a captured EditorViewModel and
 * NavController. invoke casts its arguments to a Composer and an int and calls render, which calls
 * ChartUtils.EditorScreen the same way for every variant.
 */
package app.selector;

import app.colorpicker.ChartUtils;
import app.effects2.EditorViewModel;
import androidx.navigation.NavController;
import app.ui2.Lambda;
import compose.runtime.internal.Composer;
import kotlin.Unit;
import functions.SuspendFunction2;
import runtime.ComposeRuntime;

public final class ItemLabelComposable extends Lambda implements SuspendFunction2 {
    public final int variant;
    /**
     * Holds the NavController, which goes to EditorScreen as its second argument.
     */
    public final NavController $configViewModel;
    public final int $$changed;
    /**
     * Holds the EditorViewModel, which goes to EditorScreen as its first argument.
     */
    public final EditorViewModel $itemData;

    public ItemLabelComposable(EditorViewModel editorViewModel, NavController navController, int i, int i2) {
        super(2);
        this.variant = i2;
        this.$itemData = editorViewModel;
        this.$configViewModel = navController;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }

    public final void render(Composer composer, int changed) {
        int i = this.variant;
        NavController navController = this.$configViewModel;
        EditorViewModel editorViewModel = this.$itemData;
        int i2 = this.$$changed;
        switch (i) {
            case 0:
                // The flags are the captured $$changed with its lowest bit set, passed through
                // updateChangedFlags, so a $$changed of 0 becomes updateChangedFlags(1).
                ChartUtils.EditorScreen(editorViewModel, navController, composer, ComposeRuntime.updateChangedFlags(i2 | 1));
                return;
            default:
                ChartUtils.EditorScreen(editorViewModel, navController, composer, ComposeRuntime.updateChangedFlags(i2 | 1));
                return;
        }
    }
}
