/*
 * One-argument function returning e raised to its numeric argument through Math.exp, shared
 * through INSTANCE.
 */
package app.expr.ui;

import app.ui2.AbstractLogMessage;
import functions.Evaluator;

public final class ExpFunction extends AbstractLogMessage implements Evaluator {
   public static final ExpFunction INSTANCE = new ExpFunction();

   public ExpFunction() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      return Math.exp(((Number)value).doubleValue());
   }
}
