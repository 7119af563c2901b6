/*
 * Singleton callback that, on each invoke, passes the NumberSelector tag and the
 * NumberSelectorLogMessage singleton to AppLogger.logLazy, then returns Unit.
 */
package app.selector;

import kotlin.Unit;
import functions.ActionCallback;
import app.ui2.AbstractLogMessage;
import app.cache2.AppLogger;

public final class NumberSelectorLogAction extends AbstractLogMessage implements ActionCallback {

    /**
     * It holds no state, so one shared instance serves every caller.
     */
    public static final NumberSelectorLogAction INSTANCE = new NumberSelectorLogAction();

   public NumberSelectorLogAction() {
        super(0);
   }

    @Override
    public final Object invoke() {
        AppLogger.INSTANCE.logLazy("NumberSelector", NumberSelectorLogMessage.INSTANCE);
        return Unit.INSTANCE;
    }
}
