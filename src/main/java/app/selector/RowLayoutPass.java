/*
 * Places measured children left to right in one row, starting at the arrangement's offset, and
 * skips children lying wholly outside the horizontal bounds. Both modes run identical code; G
 * casts its argument and calls placeChildren. CustomMeasurePolicy builds it with the measurables,
 * the measure scope, its VisibleItems and the incoming constraints.
 */
package app.selector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RowLayoutPass extends na.j_2 implements ma.k_2 {
   public final int mode;
   public final List children;
   public final h1.i0_2 density;
   public final VisibleItems arrangement;
   public final long constraints;

   public RowLayoutPass(List children, h1.i0_2 density, VisibleItems arrangement, long constraints, int mode) {
      super(1);
      this.mode = mode;
      this.children = children;
      this.density = density;
      this.arrangement = arrangement;
      this.constraints = constraints;
   }

   public Object G(Object scope) {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      switch (this.mode) {
         case 0:
            this.placeChildren((h1.u0_2) scope);
            return unit;
         default:
            this.placeChildren((h1.u0_2) scope);
            return unit;
      }
   }

   public final void placeChildren(h1.u0_2 scope) {
      int mode = this.mode;
      long constraints = this.constraints;
      b2.b_2 density = this.density;
      VisibleItems arrangement = this.arrangement;
      Iterable children = this.children;

      switch (mode) {
         case 0: {
            n6.b_2.B(scope, "$this$layout");
            // Children are measured inside placement, with constraints derived by b2.a_2.a from
            // this.constraints, so every placement pass measures them again.
            long childConstraints = this.constraints;
            ArrayList placeables = new ArrayList<>(da.q_2.k1(children));
            Iterator iterator = children.iterator();

            while (iterator.hasNext()) {
               placeables.add(((h1.e0_2) iterator.next()).b(b2.a_2.a(childConstraints, 0, 0, 0, 0, 14)));
            }

            // x starts at the arrangement offset passed through density.x and tracks the running
            // left edge.
            float x = density.x(arrangement.offset);
            int index = 0;

            for (Object item : placeables) {
               int next = index + 1;
               if (index < 0) {
                  h6.a_2.e1();
                  throw null;
               }

               h1.v0_2 placeable = (h1.v0_2) item;
               // Example: with x starting at -150 and widths 100 and 100, the first child spans
               // -150..-50 and is skipped, and the second spans -50..50 and is placed at -50.
               int left = na.e_2.l1(x);
               int right = placeable.x_3 + left;
               // A child is placed only if its left edge is before b2.a_2.h(constraints) and its
               // right edge is at or after 0. x still advances past skipped children, so later
               // positions stay correct.
               if (left < b2.a_2.h(constraints) && right >= 0) {
                  h1.u0_2.b(placeable, left, 0, 0.0F);
               }

               x += (float) placeable.x_3;
               index = next;
            }

            return;
         }
         default: {
            n6.b_2.B(scope, "$this$layout");
            long childConstraints = this.constraints;
            ArrayList placeables = new ArrayList<>(da.q_2.k1(children));
            Iterator iterator = children.iterator();

            while (iterator.hasNext()) {
               placeables.add(((h1.e0_2) iterator.next()).b(b2.a_2.a(childConstraints, 0, 0, 0, 0, 14)));
            }

            float x = density.x(arrangement.offset);
            int index = 0;

            for (Object item : placeables) {
               int next = index + 1;
               if (index < 0) {
                  h6.a_2.e1();
                  throw null;
               }

               h1.v0_2 placeable = (h1.v0_2) item;
               int left = na.e_2.l1(x);
               int right = placeable.x_3 + left;
               if (left < b2.a_2.h(constraints) && right >= 0) {
                  h1.u0_2.b(placeable, left, 0, 0.0F);
               }

               x += (float) placeable.x_3;
               index = next;
            }

            return;
         }
      }
   }
}
