/*
 * Takes a ColorValue and a number and returns a new ColorValue whose third component is that
 * number, keeping the first two components, alpha and color space.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import colors.ColorTriple;
import colors.ColorValue;
import functions.SuspendFunction2;
import intrinsics.Intrinsics;

public final class ColorAlphaSetter2 extends AbstractLogMessage implements SuspendFunction2 {
   public static final ColorAlphaSetter2 INSTANCE = new ColorAlphaSetter2();

   public ColorAlphaSetter2() {
      super(2);
   }

   @Override
   public final Object invoke(Object color, Object value) {
      // The number is unboxed before the color is checked, so a null number fails with
      // NullPointerException first.
      float lightness = ((Number)value).floatValue();
      Intrinsics.checkNotNullParameter(color, "color");
      ColorValue source = (ColorValue)color;
      return new ColorValue(new ColorTriple(source.components.first, source.components.second, lightness), source.alpha, source.space);
   }
}
