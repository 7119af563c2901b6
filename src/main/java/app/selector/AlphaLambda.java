/*
 * A shared one-argument evaluator that casts its argument to Offset, reads its packed value and
 * returns Unit; INSTANCE is a ready-made instance.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import ma.Evaluator;
import t0.Offset;
import kotlin.Unit;

public final class AlphaLambda extends AbstractLogMessage implements Evaluator {
   public static final AlphaLambda INSTANCE = new AlphaLambda();

   public AlphaLambda() {
      super(1);
   }

   @Override
   public final Object invoke(Object offset) {
      // An argument that is not an Offset makes this cast throw ClassCastException.
      long packedValue = ((Offset)offset).packedValue;
      return Unit.INSTANCE;
   }
}
