/*
 * Adapts an EditorViewModel into three-argument callbacks chosen by value. For values 0 to 6, B
 * casts its arguments to a NavBackStackEntry and a composer, drops the trailing number, and
 * showScreen draws the screen for that value. Any other value treats the arguments as an effect, a
 * variant string and a result callback and passes them to the function held in the model's
 * filterAmount.
 */
package app.actions;

import app.colorpicker.ChartUtils;

import app.effects2.Effect;
import app.effects2.EditorViewModel;

// NavigationCallbackLambda
public final class NavigationCallbackLambda extends na.j_2 implements ma.o_2 {
    public final EditorViewModel model;
    /**
     * Values 0 to 6 select a screen in showScreen, while 7 and above reach handleEffect through
     * B's default branch.
     */
    public final int value;

    public NavigationCallbackLambda(EditorViewModel model, int value) {
        super(3);
        this.value = value;
        this.model = model;
    }

    /**
     * Both branches do the same work: the current Function3 in filterAmount is fetched on each
     * call and invoked with effect, str and evaluator.
     */
    public final void handleEffect(Effect effect, String str, ma.k_2 evaluator) {
        switch (value) {
            case 7:
                n6.b_2.B(effect, "effect");
                n6.b_2.B(str, "variant");
                n6.b_2.B(evaluator, "withResult");
                ((kotlin.jvm.functions.Function3) this.model.filterAmount.getValue()).invoke(effect, str, evaluator);
                return;
            default:
                n6.b_2.B(effect, "effect");
                n6.b_2.B(str, "variant");
                n6.b_2.B(evaluator, "withResult");
                ((kotlin.jvm.functions.Function3) this.model.filterAmount.getValue()).invoke(effect, str, evaluator);
                return;
        }
    }

    /**
     * Value 0 shows BillingDialogs with a SwitchLambda carrying the model, 12 and the stringsLocal
     * value; 1 shows UiTestsScreen on the model's eventBus; 2 shows BookmarksScreen; 3 the custom
     * effect screen; 4 video creation; 5 video compute.
     */
    public final void showScreen(androidx.navigation.NavBackStackEntry entry, e0.i_2 composer) {
        switch (value) {
            case 0:
                n6.b_2.B(entry, "it");
                app.billing.BillingDialogs.render(ui.ModifierCompanion.INSTANCE, null, null, false, null, null, null, true,
                        new app.dispatch2.SwitchLambda(this.model, 12, ((e0.x_2) composer).k(AppScreensKt.stringsLocal)), composer, 0, 0);
                return;
            case 1:
                n6.b_2.B(entry, "it");
                app.imagefx.ui.UiUtilsKt.UiTestsScreen(this.model.eventBus, composer, 8);
                return;
            case 2:
                n6.b_2.B(entry, "it");
                app.selector.ExprItemsVerticalView.BookmarksScreen(this.model, composer, 8);
                return;
            case 3:
                n6.b_2.B(entry, "it");
                ChartUtils.createCustomEffectScreen(this.model, composer, 8);
                return;
            case 4:
                n6.b_2.B(entry, "it");
                ChartUtils.showCreateVideo(this.model, composer, 8);
                return;
            case 5:
                n6.b_2.B(entry, "it");
                ChartUtils.showVideoCompute(this.model, composer, 8);
                return;
            // B routes only 0 to 6 here, so this default branch serves value 6.
            default:
                n6.b_2.B(entry, "it");
                app.ui2.ComposeHelpersKt.showFrame(this.model, composer, 8);
                return;
        }
    }

    @Override
    public final Object B(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                androidx.navigation.NavBackStackEntry navBackStackEntry = (androidx.navigation.NavBackStackEntry) obj;
                e0.i_2 composer = (e0.i_2) obj2;
                ((Number) obj3).intValue();
                showScreen(navBackStackEntry, composer);
                return unit;
            default:
                handleEffect((Effect) obj, (String) obj2, (ma.k_2) obj3);
                return unit;
        }
    }
}
