/*
 * Lazily built debug message for a tree cell lookup. It captures the input position, the integer
 * cell coordinates, the in-cell x and y, the packed point, the global scaling and the cell height.
 * It only turns them into one text line when invoke is called, so nothing is formatted unless the
 * logger asks for it.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import callbacks.ActionCallback;
import linalg.Vector2;
import units.FloatFormatter;
import units.TimeFormatter;

public final class TreeCellDebugInfo extends AbstractLogMessage implements ActionCallback {
    public final Vector2 position;
    public final int cellX;
    public final int cellY;
    public final float xInCell;
    public final float yInCell;
    public final long point;
    public final float globalScaling;
    public final float cellHeight;

    public TreeCellDebugInfo(Vector2 position, int cellX, int cellY, float xInCell, float yInCell, long point, float globalScaling, float cellHeight) {
        super(0);
        this.position = position;
        this.cellX = cellX;
        this.cellY = cellY;
        this.xInCell = xInCell;
        this.yInCell = yInCell;
        this.point = point;
        this.globalScaling = globalScaling;
        this.cellHeight = cellHeight;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        // The packed point goes through TimeFormatter.format and the cell height through
        // FloatFormatter.format; the other values use default string conversion.
        return "getCellAndXY(" + this.position + ") = cellX=" + this.cellX + " cellY=" + this.cellY + "  --  xInCell=" + this.xInCell + " yInCell=" + this.yInCell + " -- p=" + TimeFormatter.format(this.point) + " / globalScaling=" + this.globalScaling + " cellHeight=" + FloatFormatter.format(this.cellHeight);
    }
}
