/*
 * When invoked, logs lazily and then styles a window's system bars. The status bar gets light
 * icons, where the insets controller exists, and statusBarColor. The navigation bar is styled only
 * when useDarkIcons is true.
 */
package app.actions;

import android.os.Build;
import android.view.Window;

import app.cache2.AppLogger;

public final class SystemBarsLambda extends na.j_2 implements ma.a_2 {
    public final i4.a_2 systemUiController;
    public final long statusBarColor;
    /**
     * Gates only the navigation bar block in p() and leaves the status bar icons unaffected.
     */
    public final boolean useDarkIcons;
    public final long navigationBarColor;

    public SystemBarsLambda(i4.a_2 controller, long statusColor, boolean z1, long navigationColor) {
        super(0);
        this.systemUiController = controller;
        this.statusBarColor = statusColor;
        this.useDarkIcons = z1;
        this.navigationBarColor = navigationColor;
    }

    @Override
    public final Object p() {
        AppLogger.INSTANCE.debugLazy("CymeViaTheme", StatusBarLogLambda.INSTANCE);
        kotlin.jvm.functions.Function1<Object, Object> transform = i4.b_2.b;
        i4.a_2 controller = this.systemUiController;
        controller.getClass();
        n6.b_2.B(transform, "transformColorForLightContent");
        androidx.core.view.WindowInsetsControllerCompat systemBarHolder = controller.b;
        // The insets controller and the window are each null-checked separately, so a missing one
        // skips only its own steps.
        if (systemBarHolder != null) {
            systemBarHolder.setAppearanceLightStatusBars(false);
        }
        Window window = controller.a;
        if (window != null) {
            window.setStatusBarColor(androidx.compose.ui.graphics.a_2.s(this.statusBarColor));
        }
        if (this.useDarkIcons) {
            if (systemBarHolder != null) {
                systemBarHolder.setAppearanceLightNavigationBars(false);
            }
            // setNavigationBarContrastEnforced exists only from API 29, so older devices skip it
            // and get just the colour.
            if (Build.VERSION.SDK_INT >= 29 && window != null) {
                window.setNavigationBarContrastEnforced(true);
            }
            if (window != null) {
                window.setNavigationBarColor(androidx.compose.ui.graphics.a_2.s(this.navigationBarColor));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
