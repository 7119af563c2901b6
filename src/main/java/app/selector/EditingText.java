/*
 * Zero-argument callback shared through INSTANCE that returns the fixed string "Editing!!";
 * LogNumberSelector hands it to the logger as its message source.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import functions.ActionCallback;

public final class EditingText extends AbstractLogMessage implements ActionCallback {
   public static final EditingText INSTANCE = new EditingText();

   public EditingText() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return "Editing!!";
   }
}
