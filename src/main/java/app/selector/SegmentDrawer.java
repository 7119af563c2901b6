/*
 * A five-argument draw callback. Each call draws one line whose two ends share the x it is given
 * and whose y values are center - halfWidth and center + halfWidth. The stroke is 0.75 ×
 * strokeWidth. The color comes from ColorFilters.gradientColor for classId 0 and 1, and from
 * gradientColorReversed for any other value. Both get offsetFn, the three stored colors and the
 * first and third numbers. invoke only unboxes the arguments; all branching that matters happens
 * in drawSegment.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import app.ui2.StyleOptions;
import app.chart.ColorFilters;
import kotlin.jvm.functions.Function1;
import ma.Function5;
import n6.Intrinsics;
import w0.DrawScope;
import kotlin.Unit;

import java.io.Serializable;

public final class SegmentDrawer extends AbstractLogMessage implements Function5 {
   public final int classId;
   public final long color1;
   public final long color2;
   public final long color3;
   /**
    * This is the midpoint of the line along its second coordinate; halfWidth is added and
    * subtracted to get the two ends.
    */
   public final float center;
   public final float halfWidth;
   public final float strokeWidth;
   public final Function1 offsetFn;

   /**
    * The constructor takes offsetFn before the three colors, which is a different order from the
    * fields, so check the argument order at each call site.
    */
   public SegmentDrawer(float center, float halfWidth, float strokeWidth, Function1 offsetFn, long color1, long color2, long color3, int classId) {
      super(5);
      this.classId = classId;
      this.center = center;
      this.halfWidth = halfWidth;
      this.strokeWidth = strokeWidth;
      this.offsetFn = offsetFn;
      this.color1 = color1;
      this.color2 = color2;
      this.color3 = color3;
   }

   public final void drawSegment(DrawScope scope, float x, double first, double second, double third) {
      // Cases 0 and 1 are identical, and so are case 2 and the default; the only real difference
      // between the two groups is which gradient function is called.
      switch (this.classId) {
         case 0:
            Intrinsics.checkNotNullParameter(scope, "$this$forEach");
            // E.g. center 50, halfWidth 10 and strokeWidth 4 draw from (x, 40) to (x, 60) with a
            // stroke of 3; the trailing 0 and 496 are passed unchanged.
            DrawScope.drawLine(
               scope,
               ColorFilters.gradientColor(this.offsetFn, this.color1, this.color2, this.color3, first, third),
               StyleOptions.offset(x, this.center - this.halfWidth),
               StyleOptions.offset(x, this.center + this.halfWidth),
               this.strokeWidth * 0.75F,
               0,
               496
            );
            break;
         case 1:
            Intrinsics.checkNotNullParameter(scope, "$this$forEach");
            DrawScope.drawLine(
               scope,
               ColorFilters.gradientColor(this.offsetFn, this.color1, this.color2, this.color3, first, third),
               StyleOptions.offset(x, this.center - this.halfWidth),
               StyleOptions.offset(x, this.center + this.halfWidth),
               this.strokeWidth * 0.75F,
               0,
               496
            );
            break;
         case 2:
            Intrinsics.checkNotNullParameter(scope, "$this$forEach");
            DrawScope.drawLine(
               scope,
               ColorFilters.gradientColorReversed(this.offsetFn, this.color1, this.color2, this.color3, first, third),
               StyleOptions.offset(x, this.center - this.halfWidth),
               StyleOptions.offset(x, this.center + this.halfWidth),
               this.strokeWidth * 0.75F,
               0,
               496
            );
            break;
         default:
            Intrinsics.checkNotNullParameter(scope, "$this$forEach");
            DrawScope.drawLine(
               scope,
               ColorFilters.gradientColorReversed(this.offsetFn, this.color1, this.color2, this.color3, first, third),
               StyleOptions.offset(x, this.center - this.halfWidth),
               StyleOptions.offset(x, this.center + this.halfWidth),
               this.strokeWidth * 0.75F,
               0,
               496
            );
      }
   }

   @Override
   public final Object invoke(Object scope, Object x, Object first, Object second, Serializable third) {
      Unit unit = Unit.INSTANCE;
      // Every classId takes the same unboxing path; a third argument that is not a Number throws
      // ClassCastException.
      switch (this.classId) {
         case 0:
            this.drawSegment((DrawScope)scope, ((Number)x).floatValue(), ((Number)first).doubleValue(), ((Number)second).doubleValue(), ((Number)third).doubleValue());
            break;
         case 1:
            this.drawSegment((DrawScope)scope, ((Number)x).floatValue(), ((Number)first).doubleValue(), ((Number)second).doubleValue(), ((Number)third).doubleValue());
            break;
         case 2:
            this.drawSegment((DrawScope)scope, ((Number)x).floatValue(), ((Number)first).doubleValue(), ((Number)second).doubleValue(), ((Number)third).doubleValue());
            break;
         default:
            this.drawSegment((DrawScope)scope, ((Number)x).floatValue(), ((Number)first).doubleValue(), ((Number)second).doubleValue(), ((Number)third).doubleValue());
      }

      return unit;
   }
}
