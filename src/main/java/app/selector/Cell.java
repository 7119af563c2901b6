/*
 * Immutable value pairing a MarkerTag node with an integer width, height and sibling state plus an
 * optional debug color, compared, hashed and printed on all five fields.
 */
package app.selector;

import animation.AnimationHelpers;
import graphics.ColorStore;
import intrinsics.Intrinsics;
import app.enums.LocationMapper;

public final class Cell {
   public final MarkerTag node;
   public final int width;
   public final int height;
   public final int siblingState;
   public final ColorStore debugColor;

   /**
    * Leaves debugColor null, which equals() matches only against another null color and hashCode()
    * counts as 0.
    */
   public Cell(MarkerTag node, int width, int height, int siblingState) {
      this(node, width, height, siblingState, (ColorStore)null);
   }

   public Cell(MarkerTag node, int width, int height, int siblingState, ColorStore color) {
      this.node = node;
      this.width = width;
      this.height = height;
      this.siblingState = siblingState;
      this.debugColor = color;
   }

   @Override
   public final boolean equals(Object o) {
	 if (this == o) {
		 return true;
	 }
	 else if (!(o instanceof Cell)) {
		 return false;
	 }
	 else {
		 Cell other = (Cell)o;
		 MarkerTag otherNode = other.node;
		 // Fields are checked in declaration order and the first difference returns false; node
		 // and debugColor go through the null-tolerant Intrinsics.areEqual, while the ints use ==.
		 if (!Intrinsics.areEqual(this.node, otherNode)) {
			 return false;
		 }
		 else if (width != other.width) {
			 return false;
		 }
		 else if (height != other.height) {
			 return false;
		 }
		 else if (siblingState != other.siblingState) {
			 return false;
		 }
		 else if (!Intrinsics.areEqual(debugColor, other.debugColor)) {
			 return false;
		 }
		 else {
			 return true;
		 }
	 }
   }

   @Override
   public final int hashCode() {
      MarkerTag node = this.node;
	  int nodeHash;
	  if (node == null) {
		  nodeHash = 0;
	  }
	  else {
		  nodeHash = node.hashCode();
	  }
	  // Starts from the node hash (0 for a null node) times 31 and folds in width and height
	  // through q.k0_2.d with 31. It then adds LocationMapper.hashOf(siblingState), multiplies by
	  // 31 and adds Long.hashCode of the color value, or 0 when debugColor is null.
	  return (LocationMapper.hashOf(siblingState) + q.k0_2.d(height, q.k0_2.d(width, nodeHash * 31, 31), 31)) * 31 + (debugColor == null ? 0 : Long.hashCode(debugColor.value));
   }

   @Override
    public final String toString() {
        return "Cell(node=" + this.node + ", width=" + this.width + ", height=" + this.height + ", siblingState=" + AnimationHelpers.phaseName(this.siblingState) + ", debugColor=" + this.debugColor + ")";
    }
}
