package c2;

import androidx.navigation.NavController;

/**
 * Stands in for the save lambda of navigation-compose's NavControllerSaver under its shrunk name (G, the
 * one instance): it hands the controller on to the real NavController.saveState.
 */
public final class j_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public static final j_2 G = new j_2();

    private j_2() {
    }

    @Override
    public Object invoke(Object saverScope, Object navController) {
        return ((NavController) navController).saveState();
    }
}
