/*
 * Touch handling for a scrollable tree. onDown hit-tests the point with the function held in
 * hitTestState, remembers the cell, and precomputes the opposite of the current expansion. The
 * first position update after a down selects that cell and raises onNodeExpanded. onTransform
 * moves the offset held in treeState by the gesture translation. onUp clicks or toggles a cell
 * only when the up lands on the same cell as the down, and onTap reports the precomputed
 * expansion. onPositionUpdate and onUp read downCell, so they depend on onDown having run first in
 * the gesture.
 */
package app.selector;

import app.cache2.AppLogger;
import app.gesture.MultiTouchHandler;
import app.imagefx.ui.UiUtilsKt;
import linalg.Mat3;
import linalg.Vector2;
import plot.geometry.LinearTransform2D;

public final class TreeDragHandler extends MultiTouchHandler {
    public final e0.b1_2 treeState;
    public final ma.k_2 onNodeClick;
    public final ma.k_2 onNodeToggle;
    public final e0.r2_2 hitTestState;
    public final e0.b1_2 expandedState;
    public final boolean initialExpanded;
    public final e0.b1_2 onNodeSelected;
    public final e0.b1_2 onNodeExpanded;
    public final ma.k_2 onExpansionChange;
    /**
     * downCell is the cell under the last down. It is cleared after a position update or an up, so
     * at most one of selecting or clicking acts on it.
     */
    public MarkerTag downCell;
    /**
     * expanded is the value onTap sends. It is set in onDown and re-read in onUp after a toggle.
     */
    public boolean expanded;

    public TreeDragHandler(e0.b1_2 treeState, ma.k_2 onNodeClick, ma.k_2 onNodeToggle,
            e0.b1_2 hitTestState, e0.b1_2 expandedState, boolean initialExpanded,
            e0.b1_2 onNodeSelected, e0.b1_2 onNodeExpanded, ma.k_2 onExpansionChange) {
        super(null, 7);
        this.treeState = treeState;
        this.onNodeClick = onNodeClick;
        this.onNodeToggle = onNodeToggle;
        this.hitTestState = hitTestState;
        this.expandedState = expandedState;
        this.initialExpanded = initialExpanded;
        this.onNodeSelected = onNodeSelected;
        this.onNodeExpanded = onNodeExpanded;
        this.onExpansionChange = onExpansionChange;
    }

    @Override
    public void onDown(Vector2 point) {
        MarkerTag cell = (MarkerTag) ((CellXY) ((ma.k_2) hitTestState.getValue()).G(point)).node;
        System.currentTimeMillis();
        downCell = cell;
        // If expandedState is false, expanded becomes true, and a following tap sends true.
        expanded = !TreeLayout.readBoolean(expandedState);
        AppLogger.INSTANCE.debugLazy("Tree", new TreeTapLogger(this, initialExpanded, expandedState, 0));
    }

    @Override
    public void onPositionUpdate(Vector2 vector2) {
        n6.b_2.B(vector2, "position");
        MarkerTag cell = downCell;
        // Only the first update after a down does anything, because downCell is cleared here. This
        // also makes the following onUp skip the click.
        if (cell != null) {
            onNodeSelected.setValue(cell);
            downCell = null;
            AppLogger.INSTANCE.debugLazy("Tree", new DescriptionLambda(cell, 1));
            onNodeExpanded.setValue(Boolean.TRUE);
        }
    }

    @Override
    public void onTap(Vector2 point) {
        AppLogger.INSTANCE.debugLazy("Tree", new TreeTapLogger(this, initialExpanded, expandedState, 1));
        onExpansionChange.G(Boolean.valueOf(this.expanded));
    }

    @Override
    public void onTransform(Vector2 vector2, Mat3 mat3) {
        n6.b_2.B(vector2, "position");
        LinearTransform2D transform = UiUtilsKt.decomposeAffine2d(mat3);
        long currentOffset = ((t0.c_2) treeState.getValue()).a;
        Vector2 trans = transform.translation;
        long packed = na.i_2.n(trans.x, trans.y);
        // The new treeState value is built from the previous one and the translation's x and y, so
        // repeated transforms keep moving the stored offset.
        treeState.setValue(new t0.c_2(t0.c_2.g(currentOffset, packed)));
    }

    @Override
    public void onUp(Vector2 point) {
        CellXY hitTestResult = (CellXY) ((ma.k_2) hitTestState.getValue()).G(point);
        MarkerTag hitNode = (MarkerTag) hitTestResult.node;
        // A down and an up on different cells, or on no cell, only log and reset.
        if (n6.b_2.u(downCell, hitNode) && hitNode != null) {
            // A tap on the left part of the cell selects it, the rest toggles it.
            if (hitTestResult.x < 0.75d) {
                onNodeClick.G(hitNode);
            } else {
                onNodeToggle.G(hitNode);
                // expandedState is read again right after the toggle callback, so a later onTap
                // sends the value as it is then.
                expanded = TreeLayout.readBoolean(expandedState);
            }
        }
        AppLogger.INSTANCE.debugLazy("Tree", new TreeTapLogger(this, initialExpanded, expandedState, 2));
        // The reset happens after every up, so the next gesture starts with no remembered cell.
        downCell = null;
    }
}
