/*
 * A five-argument draw callback that draws one colored point of a joined path on each call. invoke
 * unboxes the draw scope and four numbers, and drawPath passes them on. drawPath gets a color from
 * ColorFilters.gradientColor using offsetFn, startA, startB, endA and the first and third numbers.
 * It then calls ColorFilters.drawColorPoint with the path, state.x, width, brush, alpha and a
 * value picked by ChartCanvasDrawer.pickByThreshold from endB, dashOffset and the first number.
 * Every classId follows the same path.
 */
package app.selector;

import app.cache2.JoinedList;
import app.ui2.AbstractLogMessage;
import app.chart.ColorFilters;
import kotlin.Unit;
import ma.Function5;
import n6.Intrinsics;
import w0.DrawScope;

import java.io.Serializable;

public final class PathSegmentDrawer extends AbstractLogMessage implements Function5 {
   public final int classId;
   public final JoinedList path;
   /**
    * Only its x field is read, once for each drawn point.
    */
   public final na.r_2 state;
   public final double width;
   public final ma.k_2 brush;
   public final float alpha;
   public final ma.k_2 offsetFn;
   public final long startA;
   public final long startB;
   public final long endA;
   public final long endB;
   public final long dashOffset;

   public PathSegmentDrawer(JoinedList path, na.r_2 state, double width, ma.k_2 brush, float alpha, ma.k_2 offsetFn, long startA, long startB, long endA, long endB, long dashOffset, int classId) {
      super(5);
      this.classId = classId;
      this.path = path;
      this.state = state;
      this.width = width;
      this.brush = brush;
      this.alpha = alpha;
      this.offsetFn = offsetFn;
      this.startA = startA;
      this.startB = startB;
      this.endA = endA;
      this.endB = endB;
      this.dashOffset = dashOffset;
   }

   /**
    * The first number is used as the point's position along the path and as a gradient input; the
    * third number is used only as a gradient input.
    */
   public final void drawPath(DrawScope scope, float x, double first, double second, double third) {
      switch (this.classId) {
         case 0:
         {
            // A null scope throws here, before any color is computed.
            Intrinsics.checkNotNullParameter(scope, "$this$forEach");
            long color = ColorFilters.gradientColor(this.offsetFn, this.startA, this.startB, this.endA, first, third);
            // The color is computed before the draw call, and the threshold value is picked again
            // on every call.
            ColorFilters.drawColorPoint(scope, this.path, first, this.state.x, this.width, this.brush, this.alpha, null, ChartCanvasDrawer.pickByThreshold(this.endB, this.dashOffset, first), color);
            break;
         }
         default:
         {
            Intrinsics.checkNotNullParameter(scope, "$this$forEach");
            long color = ColorFilters.gradientColor(this.offsetFn, this.startA, this.startB, this.endA, first, third);
            ColorFilters.drawColorPoint(scope, this.path, first, this.state.x, this.width, this.brush, this.alpha, null, ChartCanvasDrawer.pickByThreshold(this.endB, this.dashOffset, first), color);
         }
      }
   }

   @Override
   public final Object invoke(Object scope, Object x, Object first, Object second, Serializable third) {
      Unit unit = Unit.INSTANCE;
      switch (this.classId) {
         case 0:
            this.drawPath((DrawScope)scope, ((Number)x).floatValue(), ((Number)first).doubleValue(), ((Number)second).doubleValue(), ((Number)third).doubleValue());
            break;
         default:
            this.drawPath((DrawScope)scope, ((Number)x).floatValue(), ((Number)first).doubleValue(), ((Number)second).doubleValue(), ((Number)third).doubleValue());
      }

      return unit;
   }
}
