package app.selector;

import app.ui2.AbstractLogMessage;
import ma.SuspendFunction2;
import n6.Intrinsics;
import x9.Hsl;
import x9.Hsla;

public final class HueShiftColor extends AbstractLogMessage implements SuspendFunction2 {
   public static final HueShiftColor INSTANCE = new HueShiftColor();

   public HueShiftColor() {
      super(2);
   }

   @Override
   public final Object invoke(Object color, Object fraction) {
      // The fraction is scaled to degrees, so 0.5 becomes hue 180. Saturation, lightness and alpha
      // carry over unchanged.
      float hue = ((Number)fraction).floatValue();
      Intrinsics.checkNotNullParameter(color, "color");
      Hsla hsla = (Hsla)color;
      Object unused = Hsla.UNUSED;
      Hsl hsl = hsla.hsl;
      return new Hsla(new Hsl((double)hue * 360.0, hsl.saturation, hsl.lightness), hsla.alpha);
   }
}
