/*
 * Describes one cell's placement through fifteen fields. The offset, centering shifts, cell and
 * node sizes, text color and expansion progress are fixed at construction, while siblingState, x,
 * y, color, text and viewed are public and non-final. equals, hashCode and toString each read all
 * fifteen fields, so two layouts match only when every fixed and mutable field matches.
 */
package app.selector;

import animation.AnimationHelpers;
import geometry.Offset;
import graphics.ColorStore;
import intrinsics.Intrinsics;
import app.enums.LocationMapper;
import unit.FloatFormatter;

public final class CellLayout {
   public final long offset;
   public final float selectionCenteringX;
   public final float selectionCenteringY;
   /**
    * Because equals and hashCode read this and the other non-final fields, change them only on
    * instances not currently held as keys in hash-based collections, or lookups will search the
    * wrong bucket.
    */
   public int siblingState;
   public int x;
   public int y;
   public final float cellWidth;
   public final float cellHeight;
   public final float nodeWidth;
   public final float nodeHeight;

   public long color;

   public final long txtColor;
   public final float expandedProgress;
   public String text;
   public boolean viewed;

   /**
    * siblingState, x, y, text and viewed are not parameters: they start at 1, 0, 0, null and false
    * and must be set afterwards if other values are needed.
    */
   public CellLayout(long offset, float selectionCenteringX, float selectionCenteringY, float cellWidth, float cellHeight, float nodeWidth, float nodeHeight, long color, long txtColor, float expandedProgress) {
      this.text = null;
	  this.offset = offset;
      this.selectionCenteringX = selectionCenteringX;
      this.selectionCenteringY = selectionCenteringY;
      this.siblingState = 1;
      this.x = 0;
      this.y = 0;
      this.cellWidth = cellWidth;
      this.cellHeight = cellHeight;
      this.nodeWidth = nodeWidth;
      this.nodeHeight = nodeHeight;
      this.color = color;
      this.txtColor = txtColor;
      this.viewed = false;
      this.expandedProgress = expandedProgress;
   }

   @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CellLayout)) {
            return false;
        } else {
            CellLayout other = (CellLayout) o;
            // text is compared first even though it is declared near the end, and null text
            // matches only null text.
            if (!Intrinsics.areEqual(this.text, other.text)) {
                return false;
            } else if (!Offset.isEqualTo(this.offset, other.offset)) {
                return false;
            } else if (!FloatFormatter.floatEquals(this.selectionCenteringX, other.selectionCenteringX)) {
                return false;
            } else if (!FloatFormatter.floatEquals(this.selectionCenteringY, other.selectionCenteringY)) {
                return false;
            } else if (this.siblingState != other.siblingState) {
                return false;
            } else if (this.x != other.x) {
                return false;
            } else if (this.y != other.y) {
                return false;
            } else if (!FloatFormatter.floatEquals(this.cellWidth, other.cellWidth)) {
                return false;
            } else if (!FloatFormatter.floatEquals(this.cellHeight, other.cellHeight)) {
                return false;
            } else if (!FloatFormatter.floatEquals(this.nodeWidth, other.nodeWidth)) {
                return false;
            } else if (!FloatFormatter.floatEquals(this.nodeHeight, other.nodeHeight)) {
                return false;
            } else if (!ColorStore.colorEquals(this.color, other.color)) {
                return false;
            } else if (!ColorStore.colorEquals(this.txtColor, other.txtColor)) {
                return false;
            } else if (this.viewed != other.viewed) {
                return false;
            } else if (Float.compare(this.expandedProgress, other.expandedProgress) != 0) {
                return false;
            } else {
                return true;
            }
        }
    }

   @Override 
    public final int hashCode() {
        int offsetSeed = Offset.HASH_SEED;
        // The running hash begins with the text hash (0 when null) times 31, then takes in offset,
        // selectionCenteringX and selectionCenteringY, each AnimationHelpers.hashCombine call
        // receiving the previous result and 31.
        int hash = AnimationHelpers.hashCombineFloat(this.selectionCenteringY, AnimationHelpers.hashCombineFloat(this.selectionCenteringX, AnimationHelpers.hashCombineLong(this.offset, (this.text == null ? 0 : this.text.hashCode()) * 31, 31), 31), 31);
        // Continues with LocationMapper.hashOf(siblingState), then x and y through q.k0_2.d, then
        // cellWidth, cellHeight, nodeWidth and nodeHeight in that order.
        hash = AnimationHelpers.hashCombineFloat(this.nodeHeight, AnimationHelpers.hashCombineFloat(this.nodeWidth, AnimationHelpers.hashCombineFloat(this.cellHeight, AnimationHelpers.hashCombineFloat(this.cellWidth, q.k0_2.d(this.y, q.k0_2.d(this.x, (LocationMapper.hashOf(this.siblingState) + hash) * 31, 31), 31), 31), 31), 31), 31);
        int colorSeed = ColorStore.HASH_SEED;
        hash = AnimationHelpers.hashCombineLong(this.txtColor, AnimationHelpers.hashCombineLong(this.color, hash, 31), 31);
        // viewed adds 1 or 0 before the last multiply by 31, and Float.hashCode(expandedProgress)
        // is added after it, matching the order equals checks them.
        return Float.hashCode(this.expandedProgress) + (hash + (this.viewed ? 1 : 0)) * 31;
    }

   @Override
    public final String toString() {
        // Offsets and colors are rendered through their describe helpers and most floats through
        // FloatFormatter.format, but expandedProgress is printed with plain string concatenation.
        return "CellLayout(text=" + this.text + ", offset=" + Offset.describe(this.offset) + ", selectionCenteringX=" + FloatFormatter.format(this.selectionCenteringX) + ", selectionCenteringY=" + FloatFormatter.format(this.selectionCenteringY) + ", siblingState=" + AnimationHelpers.phaseName(this.siblingState) + ", x=" + this.x + ", y=" + this.y + ", cellWidth=" + FloatFormatter.format(this.cellWidth) + ", cellHeight=" + FloatFormatter.format(this.cellHeight) + ", nodeWidth=" + FloatFormatter.format(this.nodeWidth) + ", nodeHeight=" + FloatFormatter.format(this.nodeHeight) + ", color=" + ColorStore.describe(this.color) + ", txtColor=" + ColorStore.describe(this.txtColor) + ", viewed=" + this.viewed + ", expandedProgress=" + this.expandedProgress + ')';
    }
}
