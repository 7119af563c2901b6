/*
 * Two-argument function returning its first argument, read as a double, minus one; INSTANCE is its
 * shared instance.
 */
package app.expr.ui;

import app.ui2.AbstractLogMessage;
import functions.SuspendFunction2;

public final class DecrementFunction extends AbstractLogMessage implements SuspendFunction2 {
   public static final DecrementFunction INSTANCE = new DecrementFunction();

   public DecrementFunction() {
      super(2);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      return ((Number)first).doubleValue() - 1.0D;
   }
}
