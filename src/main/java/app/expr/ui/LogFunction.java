/*
 * One-argument function giving the natural logarithm of its number, computed by
 * ComposeHelpersKt.logBase with base e written out as 2.718281828459045.
 */
package app.expr.ui;

import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import functions.Evaluator;

public final class LogFunction extends AbstractLogMessage implements Evaluator {
   public static final LogFunction INSTANCE = new LogFunction();

   public LogFunction() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      return ComposeHelpersKt.logBase(((Number)value).doubleValue(), 2.718281828459045);
   }
}
