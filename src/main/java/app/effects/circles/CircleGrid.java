/*
 * Value holder for a cell size, a width, a height and a list. equals compares all four fields, and
 * hashCode combines the same four, so equal grids hash alike.
 */
package app.effects.circles;

import java.util.ArrayList;
import java.util.List;

import app.compose.ColumnLayout;
import runtime.Intrinsics;

public final class CircleGrid {
   public final float gridSize;
   public final int width;
   public final int height;
   public final List grid;

   public CircleGrid(float gridSize, int width, int height, ArrayList grid) {
      this.gridSize = gridSize;
      this.width = width;
      this.height = height;
      this.grid = grid;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof CircleGrid)) {
         return false;
      }
      CircleGrid that = (CircleGrid)other;
      float otherGridSize = that.gridSize;
      // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
      // equals consistent with Float.hashCode.
      if (Float.compare(this.gridSize, otherGridSize) != 0) {
         return false;
      }
      if (width != that.width) {
         return false;
      }
      if (height != that.height) {
         return false;
      }
      if (!Intrinsics.areEqual(grid, that.grid)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      int result = Float.hashCode(gridSize) * 31;
      int withWidth = ColumnLayout.mixHash(width, result, 31);
      int withHeight = ColumnLayout.mixHash(height, withWidth, 31);
      // grid must be non-null here, since its hashCode is called directly.
      return grid.hashCode() + withHeight;
   }

   @Override
   public final String toString() {
      return "CircleGrid(gridSize=" + gridSize + ", width=" + width + ", height=" + height + ", grid=" + grid + ")";
   }
}
