/*
 * Prints one aspect of a PixelGrid for logging, picked by kind: 1 and 2 give the x and y index
 * ranges, 3 through 6 give single axis fields, and 0 gives the whole grid through its toString.
 * Any other kind gives both counts, and call() returns the text.
 */
package app.export;

import app.ui2.AbstractLogMessage;
import callback.ActionCallback;

public final class GridLogMessage extends AbstractLogMessage implements ActionCallback {

    public final int kind;
    public final PixelGrid grid;

    public GridLogMessage(final PixelGrid grid, final int kind) {
        super(0);
        this.kind = kind;
        this.grid = grid;
    }

    public final String describe () {
        return switch (kind) {
            case 1 -> "x in 0.." + grid.xCount;
            case 2 -> "y in 0.." + grid.yCount;
            case 3 -> "x1 = " + grid._xAxisX;
            case 4 -> "x2 = " + grid._xAxisY;
            case 5 -> "y1 = " + grid._yAxisX;
            case 6 -> "y2 = " + grid._yAxisY;
            case 0 -> "getStartPos with grid: " + grid;
            default -> "pixel grid of size " + grid.xCount + " " + grid.yCount;
        };
    }

    @Override
    public final Object call() {
        return describe();
    }
}
