/*
 * Moves the app to a screen route. It first records the route as the view model's current tab and
 * turns hints off, then asks the nav controller to navigate with built options. The view model,
 * controller and route must be non-null, while the argument may be null.
 */
package app.selector;

import app.effects2.EditorViewModel;
import androidx.navigation.NavController;
import app.render.UniformNameTransform;
import checks.Intrinsics;

public final class ScreenNavigator {
    public final EditorViewModel viewModel;
    public final NavController navController;
    public final String screenRoute;
    public final String argument;

    public ScreenNavigator(EditorViewModel editorViewModel, NavController navController, String str, String str2) {
        Intrinsics.checkNotNullParameter(editorViewModel, "vModel");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(str, "scr");
        this.viewModel = editorViewModel;
        this.navController = navController;
        this.screenRoute = str;
        this.argument = str2;
    }

    public final void navigate() {
        // getClass here only fails with an exception if the view model is null, before any state
        // changes.
        this.viewModel.getClass();
        String str = this.screenRoute;
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        // The tab and hint state change before navigation, so observers already see the new tab
        // when the destination composes.
        this.viewModel.currentTab.setValue(str);
        this.viewModel.showHints.setValue(Boolean.FALSE);
        // The options come from a function object that holds this navigator, so the options
        // builder can read its fields.
        UniformNameTransform options = new UniformNameTransform(4, this);
        this.navController.navigate(str, androidx.navigation.NavOptionsBuilderKt.navOptions((kotlin.jvm.functions.Function1) options));
    }
}
