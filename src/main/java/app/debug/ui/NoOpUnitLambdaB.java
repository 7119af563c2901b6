/*
 * Zero-argument callback that ignores the call and returns Unit, holding no state; INSTANCE gives
 * callers one shared copy.
 */
package app.debug.ui;

import app.ui2.AbstractLogMessage;

import kotlin.Unit;

import functions.ActionCallback;

public final class NoOpUnitLambdaB extends AbstractLogMessage implements ActionCallback {
   public static final NoOpUnitLambdaB INSTANCE = new NoOpUnitLambdaB();

   public NoOpUnitLambdaB() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
