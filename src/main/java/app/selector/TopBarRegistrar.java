/*
 * Shared no-argument action that passes TopBarRecomposeLambda.instance to AppLogger.debugLazy
 * under the tag "TopBar" and returns Unit.
 */
package app.selector;

import app.cache2.AppLogger;

public final class TopBarRegistrar extends na.j_2 implements ma.a_2 {
    public static final TopBarRegistrar instance = new TopBarRegistrar();

    public TopBarRegistrar() {
        super(0);
    }

    @Override
    public final Object p() {
        AppLogger.INSTANCE.debugLazy("TopBar", TopBarRecomposeLambda.instance);
        return kotlin.Unit.INSTANCE;
    }
}
