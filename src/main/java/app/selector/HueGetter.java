/*
 * A shared evaluator that takes a ColorValue and returns the second of its three components as a
 * float.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import ma.Evaluator;
import n6.Intrinsics;
import colors.ColorValue;

public final class HueGetter extends AbstractLogMessage implements Evaluator {
   public static final HueGetter INSTANCE = new HueGetter();

   public HueGetter() {
      super(1);
   }

   @Override
   public final Object invoke(Object c) {
      // A null argument throws here, before any cast.
      Intrinsics.checkNotNullParameter(c, "c");
      // The double component is narrowed to float, so precision past float's range is lost.
      return (float)((ColorValue)c).components.second;
   }
}
