/*
 * Measures and sizes a layout in one of three ways, chosen by policyKind. Kinds 0 and 1 take their
 * size from the constraints and leave placement to a RowLayoutPass of the same mode, with extra
 * used as VisibleItems. Any other kind treats extra as a List of b2.d_2 distances and stacks the
 * children itself, one distance per child.
 */
package app.selector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class CustomMeasurePolicy implements h1.f0_2 {
   public final int policyKind;
   public final Object extra;

   public CustomMeasurePolicy(int policyKind, Object extra) {
      this.policyKind = policyKind;
      this.extra = extra;
   }

   public h1.g0_2 b(h1.i0_2 $this$measure, List measurables, long constraints) {
      int policyKind = this.policyKind;
      Object extra = this.extra;
      da.w_2 alignmentLines = da.w_2.x;
      h1.g0_2 result;
      switch (policyKind) {
         case 0:
            n6.b_2.B($this$measure, "$this$Layout");
            result = $this$measure.T(
               b2.a_2.h(constraints),
               b2.a_2.g(constraints),
               alignmentLines,
               new RowLayoutPass(measurables, $this$measure, (VisibleItems) extra, constraints, 0)
            );
            break;
         case 1:
            n6.b_2.B($this$measure, "$this$Layout");
            result = $this$measure.T(
               b2.a_2.h(constraints),
               b2.a_2.g(constraints),
               alignmentLines,
               new RowLayoutPass(measurables, $this$measure, (VisibleItems) extra, constraints, 1)
            );
            break;
         default: {
            // stacks children vertically; each gap comes from the given distance minus the alignment-line offsets
            n6.b_2.B($this$measure, "$this$Layout");
            long childConstraints = b2.a_2.a(constraints, 0, 0, 0, Integer.MAX_VALUE, 3);
            ArrayList placeables = new ArrayList<>(da.q_2.k1(measurables));
            Iterator iterator = measurables.iterator();

            while (iterator.hasNext()) {
               placeables.add(((h1.e0_2) iterator.next()).b(childConstraints));
            }

            Iterator placeableIterator = placeables.iterator();
            int width = 0;

            while (placeableIterator.hasNext()) {
               // Layout width is that of the widest child; with no children, width and height both
               // stay 0.
               width = Math.max(width, ((h1.v0_2) placeableIterator.next()).x_3);
            }

            Integer[] positions = new Integer[placeables.size()];
            Arrays.fill(positions, 0);
            // Needs one entry per child, because distances.get(index) runs for every index of
            // placeables.
            List distances = (List) extra;
            int count = placeables.size();
            int height = 0;

            for (int index = 0; index < count; index++) {
               h1.v0_2 placeable = (h1.v0_2) placeables.get(index);
               // previousDescent is the part of the previous child below its h1.d_2.b line, its y
               // minus that line's position; it is 0 for the first child.
               int previousDescent = 0;
               if (index > 0) {
                  int previous = index - 1;
                  previousDescent = ((h1.v0_2) placeables.get(previous)).y
                     - ((h1.v0_2) placeables.get(previous)).g(h1.d_2.b);
               }

               // Example: O of the distance gives 30, this child's h1.d_2.a line is at 20 and
               // previousDescent is 8, so the gap is 2. A negative result is floored at 0, so
               // children never overlap.
               int gap = Math.max(
                  0, $this$measure.O(((b2.d_2) distances.get(index)).x) - placeable.g(h1.d_2.a) - previousDescent
               );
               positions[index] = gap + height;
               height += gap + placeable.y;
            }

            result = $this$measure.T(
               width, height, alignmentLines, new l.n_2(placeables, 16, positions)
            );
            break;
         }
      }

      return result;
   }
}
