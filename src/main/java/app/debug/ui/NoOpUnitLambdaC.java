/*
 * A do-nothing action: invoke takes no arguments, has no effect and returns Unit, and INSTANCE is
 * a shared copy.
 */
package app.debug.ui;

import app.ui2.AbstractLogMessage;

import kotlin.Unit;

import functions.ActionCallback;

public final class NoOpUnitLambdaC extends AbstractLogMessage implements ActionCallback {
   public static final NoOpUnitLambdaC INSTANCE = new NoOpUnitLambdaC();

   public NoOpUnitLambdaC() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
