/*
 * A shared two-argument function that builds a new ColorValue. Its first component is fraction ×
 * 360, and the other two components, alpha and space are copied from the input color.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import ma.SuspendFunction2;
import n6.Intrinsics;
import colors.ColorTriple;
import colors.ColorValue;

public final class HueShiftColor extends AbstractLogMessage implements SuspendFunction2 {
   public static final HueShiftColor INSTANCE = new HueShiftColor();

   public HueShiftColor() {
      super(2);
   }

   @Override
   public final Object invoke(Object color, Object fraction) {
      // The fraction is unboxed before the null check on color, so a non-Number fraction fails
      // first.
      float hue = ((Number)fraction).floatValue();
      Intrinsics.checkNotNullParameter(color, "color");
      ColorValue hsla = (ColorValue)color;
      ColorTriple hsl = hsla.components;
      // The result is a new object, so the input color is not modified; e.g. a fraction of 0.25
      // gives a first component of 90.0.
      return new ColorValue(new ColorTriple((double)hue * 360.0, hsl.second, hsl.third), hsla.alpha, hsla.space);
   }
}
