/*
 * An immutable pair of an effect and an expression node, with equality, hashing and toString built
 * from both fields.
 */
package app.selector;

import app.effects2.EffectFromNode;
import expr.ExprNode;
import n6.Intrinsics;

public final class CustomEffectItem {
   public final EffectFromNode effect;
   public final ExprNode viewExpr;

   public CustomEffectItem(EffectFromNode effect, ExprNode viewExpr) {
      // Only viewExpr is checked for null here; effect is stored as given.
      Intrinsics.checkNotNullParameter(viewExpr, "viewExpr");
      this.effect = effect;
      this.viewExpr = viewExpr;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CustomEffectItem)) {
         return false;
      } else {
         CustomEffectItem item = (CustomEffectItem)other;
         // Intrinsics.areEqual compares by equals and also treats two nulls as equal.
         if (!Intrinsics.areEqual(this.effect, item.effect)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.viewExpr, item.viewExpr);
         }
      }
   }

   @Override
   public final int hashCode() {
      int effectHash = this.effect.hashCode();
      // The effect's hash is scaled by 31 and added to the expression's, e.g. effect hash 2 and
      // viewExpr hash 5 give 5 + 2 * 31 = 67.
      return this.viewExpr.hashCode() + effectHash * 31;
   }

   @Override
   public final String toString() {
      return "CustomEffectItem(effect=" + this.effect + ", viewExpr=" + this.viewExpr + ")";
   }
}
