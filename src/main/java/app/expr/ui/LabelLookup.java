/*
 * Two-argument function that looks its first number up in AspectRatios.ratios and returns the
 * stored label, or an empty string when there is none.
 */
package app.expr.ui;

import app.cache2.AspectRatios;
import app.ui2.AbstractLogMessage;
import functions.SuspendFunction2;

public final class LabelLookup extends AbstractLogMessage implements SuspendFunction2 {
   public static final LabelLookup INSTANCE = new LabelLookup();

   public LabelLookup() {
      super(2);
   }

   @Override
   public final Object invoke(Object value, Object other) {
      String label = (String)AspectRatios.ratios.get((double)((Number)value).doubleValue());
      String result;
      if (label == null) {
         result = "";
      } else {
         result = label;
      }

      return result;
   }
}
