/*
 * Immutable value holding a float grid size with integer width and height, with equality and
 * hashing over all three fields.
 */
package app.effects.circles;

import animation.AnimationHelpers;
import app.compose.ColumnLayout;

public final class GridDimensions {
    public final float gridSize;
    public final int width;
    public final int height;

    public GridDimensions(float gridSize, int width, int height) {
        super();
        this.gridSize = gridSize;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof GridDimensions)) {
            return false;
        }

        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==,
        // and this matches Float.hashCode used below.
        if(Float.compare(this.gridSize, ((GridDimensions)other).gridSize) != 0) {
            return false;
        }

        if(this.width != ((GridDimensions)other).width) {
            return false;
        }

        if(this.height != ((GridDimensions)other).height) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes all three fields that equals compares, so equal instances hash alike.
        return Integer.hashCode(this.height) + ColumnLayout.combineHash(this.width, Float.hashCode(this.gridSize) * 31, 31);
    }

    @Override
    public final String toString() {
        // The final call receives the height and ')' to complete the text.
        return AnimationHelpers.appendIntAndChar(new StringBuilder("OutpuGridDimensions(gridSize=").append(this.gridSize).append(", width=").append(this.width).append(", height="), this.height, ')');
    }
}
