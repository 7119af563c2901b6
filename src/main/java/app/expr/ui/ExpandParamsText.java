/*
 * Zero-argument callback that always returns the fixed text "Expand params!", shared through
 * INSTANCE.
 */
package app.expr.ui;

import app.ui2.AbstractLogMessage;
import functions.ActionCallback;

public final class ExpandParamsText extends AbstractLogMessage implements ActionCallback {
   public static final ExpandParamsText INSTANCE = new ExpandParamsText();

   public ExpandParamsText() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return "Expand params!";
   }
}
