/*
 * Stateless zero-argument callback whose invoke does nothing and returns Unit; INSTANCE is a
 * shared ready-made copy.
 */
package app.debug.ui;

import app.ui2.AbstractLogMessage;

import kotlin.Unit;

import functions.ActionCallback;

public final class NoOpUnitLambda extends AbstractLogMessage implements ActionCallback {
   public static final NoOpUnitLambda INSTANCE = new NoOpUnitLambda();

   public NoOpUnitLambda() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
