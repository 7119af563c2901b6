/*
 * Shared supplier of the fixed log text that SystemBarsLambda hands to AppLogger.debugLazy before
 * styling the system bars.
 */
package app.actions;

// StatusBarLogLambda
public final class StatusBarLogLambda extends na.j_2 implements ma.a_2 {
    public static final StatusBarLogLambda INSTANCE = new StatusBarLogLambda();

    public StatusBarLogLambda() {
        super(0);
    }

    @Override
    public final Object p() {
        return "systemUiController.setStatusBarColor";
    }
}
