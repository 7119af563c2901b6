/*
 * Evaluator shared through INSTANCE that divides a ColorValue's first component by 360, so 180
 * gives 0.5. Any argument that is not a ColorValue throws ClassCastException.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import colors.ColorValue;
import functions.Evaluator;
import intrinsics.Intrinsics;

public final class HueFraction extends AbstractLogMessage implements Evaluator {
   public static final HueFraction INSTANCE = new HueFraction();

   public HueFraction() {
      super(1);
   }

   @Override
   public final Object invoke(Object c) {
      Intrinsics.checkNotNullParameter(c, "c");
      return (float)((ColorValue)c).components.first / 360.0F;
   }
}
