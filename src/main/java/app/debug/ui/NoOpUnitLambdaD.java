/*
 * Callback with no fields whose invoke returns Unit without side effects; callers can use the
 * prebuilt shared INSTANCE.
 */
package app.debug.ui;

import app.ui2.AbstractLogMessage;

import kotlin.Unit;

import functions.ActionCallback;

public final class NoOpUnitLambdaD extends AbstractLogMessage implements ActionCallback {
   public static final NoOpUnitLambdaD INSTANCE = new NoOpUnitLambdaD();

   public NoOpUnitLambdaD() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
