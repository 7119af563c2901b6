package apptheme;

import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import compose.runtime.internal.RecomposeScope;
import functions.SuspendFunction2;

/**
 * The app's theme around its content: the theme's colour local gets the app's colour scheme (the app ships
 * one, dark, scheme; PreviewTheme builds no light one), then the content runs.
 */
public abstract class AppThemeKt {
    public static final void AppTheme(boolean darkTheme, SuspendFunction2 content, Composer composer, int changed, int defaults) {
        n6.b_2.B(content, "content");
        Composer2 composerImpl = (Composer2) composer;
        composerImpl.startRestartGroup(1473421227);
        runtime.ComposeRuntime.provideValues(
                new compose.runtime.internal.m1_2[] {c0.n_2.a_3.b(c0.m_2.DARK)}, content, composer, changed & 0x70);
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ThemeRestartLambda(darkTheme, content, changed, defaults, 0);
        }
    }
}
