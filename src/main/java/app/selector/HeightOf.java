package app.selector;

import app.ui2.AbstractLogMessage;
import colors.ColorValue;
import functions.Evaluator;
import intrinsics.Intrinsics;

public final class HeightOf extends AbstractLogMessage implements Evaluator {
   public static final HeightOf INSTANCE = new HeightOf();

   public HeightOf() {
      super(1);
   }

   @Override
   public final Object invoke(Object c) {
      Intrinsics.checkNotNullParameter(c, "c");
      // Throws ClassCastException for anything but an ColorValue; the level is widened to a boxed
      // float.
      return (float)((ColorValue)c).components.third;
   }
}
