package t3;

import android.content.Context;
import android.os.Bundle;
import androidx.navigation.NavHostController;

/**
 * Stands in for the restore lambda of navigation-compose's NavControllerSaver under its shrunk name:
 * a new controller (t3.l_2) that hands the saved bundle on to the real NavController.restoreState.
 */
public final class k_2 implements kotlin.jvm.functions.Function1<Object, NavHostController> {
    private final l_2 factory;

    public k_2(Context context, int kind) {
        this.factory = new l_2(context, kind);
    }

    @Override
    public NavHostController invoke(Object saved) {
        NavHostController navController = factory.invoke();
        navController.restoreState((Bundle) saved);
        return navController;
    }
}
