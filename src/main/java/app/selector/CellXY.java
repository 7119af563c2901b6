/*
 * Immutable pairing of a node with float x and y coordinates, compared, hashed and printed on all
 * three fields.
 */
package app.selector;

import animation.AnimationHelpers;
import intrinsics.Intrinsics;

public final class CellXY {
   /**
    * Typed Object, yet the only constructor takes a MarkerTag, so this field holds a MarkerTag or
    * null.
    */
   public final Object node;
   public final float x;
   public final float y;

   public CellXY(float x, float y, MarkerTag node) {
      this.node = node;
      this.x = x;
      this.y = y;
   }

   @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
		else if (!(o instanceof CellXY)) {
			return false;
        } else {
			CellXY other = (CellXY) o;

			if (!Intrinsics.areEqual(this.node, other.node)) {
                return false;
			} else if (Float.compare(this.x, other.x) != 0) {
                return false;
            } else if (Float.compare(this.y, other.y) != 0) {
                return false;
            } else {
                return true;
            }
        }
    }

   @Override
   public final int hashCode() {
	  return Float.hashCode(this.y) + AnimationHelpers.hashCombineFloat(this.x, (this.node == null ? 0 : this.node.hashCode()) * 31, 31);
   }

   @Override
    public final String toString() {
        return "CellXY(node=" + this.node + ", x=" + this.x + ", y=" + this.y + ')';
    }
}
