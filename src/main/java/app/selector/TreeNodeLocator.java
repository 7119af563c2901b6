/*
 * Evaluator that turns a position into tree-grid coordinates. It subtracts scaleState times values
 * read from pointerState, divides by the current size, and subtracts the animated offsets to get a
 * layout-space point. From that point it derives a column and row, logs the details lazily, and
 * looks the cell up in the current Grid. The result is a CellXY holding the in-cell x and y and
 * the cell's MarkerTag, or null when no such tag is found.
 */
package app.selector;

import app.cache2.AppLogger;
import app.cache2.Grid;
import app.ui2.AbstractLogMessage;
import callbacks.Evaluator;
import checks.Checks;
import compose.runtime.internal.ReadableState;
import linalg.Vector2;
import unit.FloatFormatter;
import units.TimeFormatter;

public final class TreeNodeLocator extends AbstractLogMessage implements Evaluator {
    public final float cellWidth;
    public final float cellHeight;
    public final float padding;
    public final e0.b1_2 gridState;
    public final e0.b1_2 pointerState;
    public final e0.r2_2 scaleState;
    public final e0.b1_2 sizeState;
    public final ReadableState offsetXState;
    public final ReadableState offsetYState;
    public final float globalScaling;

    /**
     * scaleState and both offset states are animated values (State).
     */
    public TreeNodeLocator(float cellWidth, float cellHeight, float padding, e0.b1_2 gridState, e0.b1_2 pointerState, e0.r2_2 scaleState, e0.b1_2 sizeState, e0.r2_2 offsetXState, e0.r2_2 offsetYState, float globalScaling) {
        super(1);
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.padding = padding;
        this.gridState = gridState;
        this.pointerState = pointerState;
        this.scaleState = scaleState;
        this.sizeState = sizeState;
        this.offsetXState = offsetXState;
        this.offsetYState = offsetYState;
        this.globalScaling = globalScaling;
    }

    // Maps a screen position to the tree cell under it and the position inside that cell
    @Override // callbacks.Evaluator
    public final Object invoke(Object v2) {
        Vector2 vector2 = (Vector2) v2;
        Checks.requireParam(vector2, "position");
        float x = vector2.x;
        ReadableState pointer = this.pointerState;
        float pointerX = t0.c_2.d(((t0.c_2) pointer.getValue()).a);
        float shiftedX = x - TreeLayout.readFloat(this.scaleState) * pointerX;
        float localX = shiftedX / ((Vector2) this.sizeState.getValue()).x - ((FloatFormatter) this.offsetXState.getValue()).x;
        float y = vector2.y;
        float pointerY = t0.c_2.e(((t0.c_2) pointer.getValue()).a);
        long j = na.i_2.n(localX, (y - TreeLayout.readFloat(this.scaleState) * pointerY) / ((Vector2) this.sizeState.getValue()).y - ((FloatFormatter) this.offsetYState.getValue()).x);
        float fA = TimeFormatter.xOf(j);
        float f2 = this.cellWidth;
        // The column is x divided by cellWidth, truncated, and the x fraction is the remainder:
        // with cellWidth 10 and x 23, the column is 2 and the fraction 0.3.
        int i2 = (int) (fA / f2);
        float fA2 = (TimeFormatter.xOf(j) / f2) % 1;
        // The row first subtracts half of (cellHeight - padding): with cellHeight 20 and padding
        // 4, a y of 28 gives (28 - 8) / 20 = row 1. The y fraction below uses the unshifted y, 28
        // / 20 mod 1 = 0.4.
        int i3 = (int) ((TimeFormatter.yOf(j) - (this.cellHeight - this.padding) / 2) / this.cellHeight);
        float fB = (TimeFormatter.yOf(j) / this.cellHeight) % 1;
        AppLogger.INSTANCE.debugLazy("Tree", new TreeCellDebugInfo(vector2, i2, i3, fA2, fB, j, this.globalScaling, this.cellHeight));
        Grid grid = (Grid) this.gridState.getValue();
        int i4 = grid.width;
        MarkerTag markerTag = null;
        // The bounds check keeps the row-major index row * width + column inside the cell list, so
        // positions outside the grid yield no node.
        boolean inside = i2 >= 0 && i2 < i4 && i3 >= 0 && i3 < grid.height;
        Cell cell = (Cell) (inside ? grid.cells.get(i3 * i4 + i2) : null);
        if (cell != null) {
            markerTag = cell.node;
        }
        return new CellXY(fA2, fB, markerTag instanceof MarkerTag ? markerTag : null);
    }
}
