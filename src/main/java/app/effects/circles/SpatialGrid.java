/*
 * Indexes circles in a uniform grid of cells covering a width by height area, so placement queries
 * only test nearby circles. addCircle appends a circle to the full list and to every in-grid cell
 * its outline reaches. It also takes a cell out of openCells once all four of its corners lie
 * inside one circle. distanceToNearest then uses the per-cell lists to shrink a candidate radius
 * until the circle around a point no longer overlaps any stored circle it scans. Cells are stored
 * row-major, so cellAt, columnOf and rowOf must agree with the layout built in the constructor.
 */
package app.effects.circles;

import java.util.ArrayList;
import java.util.HashSet;

public final class SpatialGrid {
    public boolean finished;
    public int version;
    public ArrayList cachedCircles;
    public final float width;
    public final float height;
    public final float cellWidth;
    public final float cellHeight;
    public final ra.e_2 random;
    public final int splitThreshold;
    public int maxCircles;
    public MosaicState[] cells;
    public final ArrayList<Circle> circles;
    public final HashSet<MosaicState> openCells;
    public final float cellDiagonal;
    public final int columns;
    public final int rows;
    public final int cellCount;
    public final int cellThreshold;

    public SpatialGrid(float width, float height, float cellWidth, float cellHeight) {
        this.width = width;
        this.height = height;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        // The 64-bit nano clock is split into its low and high 32 bits to seed the generator.
        long seed = System.nanoTime();
        this.random = new ra.e_2((int) seed, (int) (seed >> 32));
        this.splitThreshold = 10;
        this.maxCircles = 50;
        this.cells = new MosaicState[0];
        this.circles = new ArrayList<>();
        new ArrayList<>();
        this.openCells = new HashSet<>();
        float dx = 0.0F - cellWidth;
        float dy = 0.0F - cellHeight;
        // Equals the length of one cell's diagonal, sqrt(cellWidth² + cellHeight²), since the
        // negated differences square to the same values.
        this.cellDiagonal = (float) Math.sqrt(dy * dy + dx * dx);
        // Rounding up makes the grid cover the whole area; width 100 with cellWidth 30 gives 4
        // columns, the last reaching past the edge.
        columns = (int) Math.ceil(width / cellWidth);
        rows = (int) Math.ceil(height / cellHeight);
        cellCount = columns * rows;
        // Ninety percent of the cells, truncated: a grid of 4 by 3 = 12 cells gives 10.
        cellThreshold = (int) (cellCount * 0.9);
        maxCircles = 50;
        cells = new MosaicState[cellCount];
        int index = 0;
        // Cells are filled row by row, so index equals row * columns + column, the same formula
        // cellAt reads with.
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                cells[index] = new MosaicState();
                MosaicState cell = cells[index];
                n6.b_2.y(cell);
                // The cell's cellCount field receives its column and its cellIndex field its row.
                cell.cellCount = column;
                MosaicState sameCell = cells[index];
                n6.b_2.y(sameCell);
                sameCell.cellIndex = row;
                // Every cell starts open; addCircle removes it once it is fully covered.
                openCells.add(cells[index]);
                index++;
            }
        }
    }

    public final void addCircle(float x, float y, float radius) {
        Circle circle = new Circle(x, y, radius);
        this.circles.add(circle);
        // Rows spanned by the circle's vertical extent, clamped to the grid; a circle wholly
        // outside touches no cell but still stays in circles.
        int firstRow = this.rowOf(y - radius);
        int lastRow = this.rowOf(y + radius);
        int row = Math.max(0, firstRow);
        int maxRow = Math.min(this.rows - 1, lastRow);
        if (row <= maxRow) {
            while (true) {
                float top = ((float) row) * this.cellHeight;
                float topOffset = (top - y) / radius;
                int nextRow = row + 1;
                float nextRowPosition = (float) nextRow;
                float bottomOffset = (nextRowPosition * this.cellHeight - y) / radius;
                // Distance (in radii) from the centre to the nearest row edge; zero when the row holds the centre
                float nearest = 0.0F;
                if (!(topOffset < 0.0F) || !(bottomOffset > 0.0F)) {
                    nearest = Math.min(1.0F, Math.min(Math.abs(topOffset), Math.abs(bottomOffset)));
                }
                // Half the chord width at that row edge bounds the columns reached in this row;
                // radius 10, centre y 5, cellHeight 10, row 1 gives offsets 0.5 and 1.5, nearest
                // 0.5 and half-width sqrt(0.75)·10 ≈ 8.66.
                float halfWidth = ((float) Math.sqrt(1.0F - nearest * nearest)) * radius;
                int firstColumn = this.columnOf(x - halfWidth);
                int lastColumn = this.columnOf(halfWidth + x);
                int column = Math.max(0, firstColumn);
                int maxColumn = Math.min(this.columns - 1, lastColumn);
                if (column <= maxColumn) {
                    while (true) {
                        MosaicState cell = this.cellAt(column, row);
                        n6.b_2.y(cell);
                        // The circle is recorded in each cell of its span, even one touched only
                        // partly, so one circle may sit in several cells.
                        cell.entries.add(circle);
                        float left = ((float) column) * this.cellWidth;
                        int nextColumn = column + 1;
                        float right = ((float) nextColumn) * this.cellWidth;
                        float bottom = nextRowPosition * this.cellHeight;
                        // A cell whose four corners lie inside the circle is fully covered
                        if (circle.contains(left, top) && circle.contains(right, top) && circle.contains(left, bottom) && circle.contains(right, bottom)) {
                            // Marks the cell dirty, removes it from openCells and clears
                            // cachedCircles.
                            cell.dirty = true;
                            this.openCells.remove(cell);
                            this.cachedCircles = null;
                        }

                        if (column == maxColumn) {
                            break;
                        }

                        column = nextColumn;
                    }
                }

                if (row == maxRow) {
                    return;
                }

                row = nextRow;
            }
        }
    }

    /**
     * Returns how large a circle centred at (x, y) can be, up to radius, without overlapping a
     * stored circle found in the scanned cells, or 0 when the point lies inside or on one.
     */
    public final float distanceToNearest(float x, float y, float radius) {
        int minColumn = Math.max(0, this.columnOf(x - radius));
        int maxColumn = Math.min(this.columns - 1, this.columnOf(x + radius));
        int minRow = Math.max(0, this.rowOf(y - radius));
        int maxRow = Math.min(this.rows - 1, this.rowOf(y + radius));
        // The walk starts at the point's own cell, clamped into the search box when the point lies
        // outside the grid.
        int startColumn = Math.min(Math.max(this.columnOf(x), minColumn), maxColumn);
        int startRow = Math.min(Math.max(this.rowOf(y), minRow), maxRow);
        int row = startRow;
        float radiusSquared = radius * radius;
        // Rows and columns are walked outwards from the start cell, first upwards, then downwards
        while (row >= minRow) {
            if (row < minRow) {
                row = minRow;
            }

            int column = startColumn;
            while (column >= minColumn) {
                if (column < minColumn) {
                    column = minColumn;
                }

                MosaicState cell = this.cellAt(column, row);
                n6.b_2.y(cell);
                // Testing a circle again from another cell changes nothing, because after
                // shrinking, d² equals (r1 + r)² rather than being less.
                for (Circle circle : (ArrayList<Circle>) cell.entries) {
                    float dx = circle.x - x;
                    float dy = circle.y - y;
                    float distanceSquared = dy * dy + dx * dx;
                    float sum = circle.radiusSquared + radiusSquared;
                    float circleRadius = circle.radius;
                    // Overlap test without a square root: d² < (r1 + r)², expanded as r1² + r² +
                    // 2·r1·r.
                    if (distanceSquared < 2 * circleRadius * radius + sum) {
                        // Shrinks the radius to the gap to that circle; a query of radius 10 at
                        // (0, 0) against a circle of radius 3 at (10, 0) gives 100 < 169, so the
                        // radius becomes 7.
                        radius = ((float) Math.sqrt(distanceSquared)) - circleRadius;
                        if (radius <= 0.0F) {
                            return 0.0F;
                        }

                        radiusSquared = radius * radius;
                        // The search box narrows with the radius, so later cells outside it are
                        // skipped; the bounds only ever shrink.
                        minColumn = Math.max(minColumn, this.columnOf(x - radius));
                        maxColumn = Math.min(maxColumn, this.columnOf(x + radius));
                        minRow = Math.max(minRow, this.rowOf(y - radius));
                        maxRow = Math.min(maxRow, this.rowOf(y + radius));
                    }
                }

                // Columns go from startColumn up to maxColumn, then jump to startColumn − 1 and go
                // down past minColumn, which ends the loop.
                if (column >= startColumn) {
                    if (column < maxColumn) {
                        column++;
                    } else {
                        column = startColumn - 1;
                    }
                } else {
                    column--;
                }
            }

            // Rows follow the same order as columns: from startRow up to maxRow, then downwards
            // from startRow − 1.
            if (row >= startRow) {
                if (row < maxRow) {
                    row++;
                    continue;
                }

                row = startRow - 1;
                continue;
            }

            row--;
        }

        return radius;
    }

    public final MosaicState cellAt(int column, int row) {
        if (column >= 0 && (column < this.columns) && (row >= 0) && (row < this.rows)) {
            return this.cells[row * this.columns + column];
        }

        // Indices outside the grid yield null, so callers clamp them first.
        return null;
    }

    public final int columnOf(float position) {
        // Floor rather than truncation sends positions left of zero to negative indices, e.g. −0.5
        // with cellWidth 10 gives −1, which callers clamp.
        return (int) Math.floor(position / this.cellWidth);
    }

    public final int rowOf(float position) {
        return (int) Math.floor(position / this.cellHeight);
    }
}
