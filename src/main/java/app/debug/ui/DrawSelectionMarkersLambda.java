/*
 * Marker callback for the parameter cell. Given the scope passed to invoke, it hands P a colour,
 * two offsets and a stroke width for each line, all placed relative to the right edge less
 * arrowHeadLength. Nothing happens when markerCount is zero or negative.
 */
package app.debug.ui;

import app.ui2.AbstractLogMessage;
import app.ui2.StyleOptions;

import checks.Intrinsics;

import kotlin.Unit;

import functions.Evaluator;

import geometry.Sizes;

public final class DrawSelectionMarkersLambda extends AbstractLogMessage implements Evaluator {
   public final int markerCount;
   public final ParamOfExprWithDepth effectState;
   public final long markerColor;
   public final int markerSpacing;

   public DrawSelectionMarkersLambda(int markerCount, ParamOfExprWithDepth effectState, long markerColor, int markerSpacing) {
      super(1);
      this.markerCount = markerCount;
      this.effectState = effectState;
      this.markerColor = markerColor;
      this.markerSpacing = markerSpacing;
   }

   @Override
   public final Object invoke(Object p1) {
      w0.g_2 scope = (w0.g_2)p1;
      Intrinsics.checkNotNullParameter(scope, "$this$drawBehind");
      int count = markerCount;
      if (count > 0) {
         float strokeWidth = scope.x(1.5F);
         float arrowHeadLength = scope.x(16);
         float hitTestWidth = scope.x(4);
         // furtherSiblings must hold more than markerCount entries, since index markerCount is
         // read here and indexes 1 to markerCount - 1 in the loop; a shorter array throws an
         // ArrayIndexOutOfBoundsException.
         boolean lastMarked = effectState.furtherSiblings[count];
         long size = scope.h();
         // With a height of 40, the vertical line ends at 40 when the last entry is set and at 20
         // otherwise.
         float lineEnd = lastMarked ? Sizes.height(size) : Sizes.height(size) * 0.5F;
         w0.g_2.P(scope, markerColor, StyleOptions.offset(Sizes.width(scope.h()) - arrowHeadLength, Sizes.height(scope.h()) * 0.5F), StyleOptions.offset(Sizes.width(scope.h()) - hitTestWidth, Sizes.height(scope.h()) * 0.5F), strokeWidth, 1, 480);
         long color = markerColor;
         long start = StyleOptions.offset(Sizes.width(scope.h()) - arrowHeadLength, lineEnd);
         float lineX = Sizes.width(scope.h()) - arrowHeadLength;
         float top = 10;
         w0.g_2.P(scope, color, start, StyleOptions.offset(lineX, -scope.x(top)), strokeWidth, 1, 480);
         for (int index = 1; index < count; index++) {
            if (effectState.furtherSiblings[index]) {
               float left = Sizes.width(scope.h()) - arrowHeadLength;
               // Worked: markerCount 3 and markerSpacing 2 pass -4 to x for index 1 and -2 for
               // index 2, and each result is added to left.
               float markerX = scope.x((index - count) * markerSpacing) + left;
               w0.g_2.P(scope, markerColor, StyleOptions.offset(markerX, Sizes.height(scope.h())), StyleOptions.offset(markerX, -scope.x(top)), strokeWidth, 1, 480);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
