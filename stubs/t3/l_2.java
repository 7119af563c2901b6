package t3;

import android.content.Context;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.DialogNavigator;

/**
 * Stands in for navigation-compose's createNavController under its shrunk name (the init lambda of
 * rememberNavController): a real NavHostController for the context with the composable and dialog
 * navigators added.
 */
public final class l_2 implements kotlin.jvm.functions.Function0<NavHostController> {
    public final Context context;

    /** kind picks the shrunk lambda's case; only 0 (this one) is used. */
    public l_2(Context context, int kind) {
        this.context = context;
    }

    @Override
    public NavHostController invoke() {
        NavHostController navController = new NavHostController(context);
        navController.getNavigatorProvider().addNavigator(new ComposeNavigator());
        navController.getNavigatorProvider().addNavigator(new DialogNavigator());
        return navController;
    }
}
