/*
 * Zero-argument callback shared through INSTANCE that logs a debug entry tagged "NumberSelector"
 * through AppLogger and returns Unit.
 */
package app.selector;

import app.cache2.AppLogger;
import app.ui2.AbstractLogMessage;
import kotlin.Unit;
import functions.ActionCallback;

public final class LogNumberSelector extends AbstractLogMessage implements ActionCallback {
   public static final LogNumberSelector INSTANCE = new LogNumberSelector();

   public LogNumberSelector() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // The message is the EditingText callback, not a string, so whether "Editing!!" is produced
      // is left to debugLazy.
      ActionCallback message = EditingText.INSTANCE;
      AppLogger logger = AppLogger.INSTANCE;
      logger.debugLazy("NumberSelector", message);
      return Unit.INSTANCE;
   }
}
