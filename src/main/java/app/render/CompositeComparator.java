/*
 * Implements one Comparator whose behaviour depends on kind. Kinds 0 to 3 cast payload to a
 * two-argument function and return its numeric result as an int. Any other kind treats payload as
 * an array of selectors and compares the values each selector yields, in array order.
 */
package app.render;

import java.util.Comparator;

public final class CompositeComparator implements Comparator {
   public final int kind;
   public final Object payload;

   @Override
   public final int compare(Object a, Object b) {
      int kind = this.kind;
      Object payload = this.payload;
      switch (kind) {
         case 0: {
            kotlin.jvm.functions.Function2 function = (kotlin.jvm.functions.Function2) payload;
            n6.b_2.B(function, "$tmp0");
            return ((Number) function.invoke(a, b)).intValue();
         }
         case 1: {
            kotlin.jvm.functions.Function2 function = (kotlin.jvm.functions.Function2) payload;
            n6.b_2.B(function, "$tmp0");
            return ((Number) function.invoke(a, b)).intValue();
         }
         case 2:
            return ((Number) ((kotlin.jvm.functions.Function2) payload).invoke(a, b)).intValue();
         case 3: {
            kotlin.jvm.functions.Function2 function = (kotlin.jvm.functions.Function2) payload;
            n6.b_2.B(function, "$tmp0");
            return ((Number) function.invoke(a, b)).intValue();
         }
         default: {
            // compares by each selector in turn until one differs
            ma.k_2[] selectors = (ma.k_2[]) payload;
            n6.b_2.B(selectors, "$selectors");
            // An empty selector array, or one where every selector yields equal values, leaves
            // result at 0, so the two objects compare as equal.
            int result = 0;

            for (ma.k_2 selector : selectors) {
               // The first selector that gives a non-zero comparison decides the result; selectors
               // after it are never called. Each selected value must be Comparable, or the cast
               // throws.
               int comparison = na.e_2.Y((Comparable) selector.G(a), (Comparable) selector.G(b));
               if (comparison != 0) {
                  result = comparison;
                  break;
               }
            }

            return result;
         }
      }
   }

   /**
    * kind must match payload's type: a Function2 for kinds 0 to 3 and a selector array otherwise.
    * A mismatch makes compare fail with a ClassCastException.
    */
   public CompositeComparator(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }
}
