/*
 * Two-argument function that returns the multiple of a step lying just below its first number,
 * with the step chosen by ColorFilters.niceStep from one percent of the second.
 */
package app.expr.ui;

import app.ui2.AbstractLogMessage;
import functions.SuspendFunction2;
import app.chart.ColorFilters;

public final class CeilStepFunction extends AbstractLogMessage implements SuspendFunction2 {
   public static final CeilStepFunction INSTANCE = new CeilStepFunction();

   public CeilStepFunction() {
      super(2);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      double value = (double)((Number)first).doubleValue();
      double step = ColorFilters.niceStep((double)((Number)second).doubleValue() * 0.01D);
      double margin = 1.0001D * step;
      // With niceStep giving 10, value 95 returns ceil(84.999 / 10) * 10 = 90, and an exact 100
      // also returns 90.
      return Math.ceil((value - margin) / step) * step;
   }
}
