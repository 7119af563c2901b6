package app.ui;

import app.selector.CellLayout;

/**
 * Draw blocks of the tree view's canvases; kind selects the block. Kind 4 draws one tree cell: the
 * node's box in its colour, the connector to its parent in the spare height above the node (a
 * vertical stub, and a horizontal line that runs right from the first child, across a middle one
 * and left to the last one; a ghost cell only passes the line on), and the eye icon at the node's
 * top-right corner when the node is the viewed one. Positions are the cell's place in the grid,
 * shifted by the centering values and the pan offset.
 */
public final class NodeContent extends na.j_2 implements ma.k_2 {
    public final CellLayout cell;
    public final float iconSize;
    public final x0.b_2 painter;
    public final int kind;

    public NodeContent(CellLayout cell, float iconSize, x0.b_2 painter, int kind) {
        super(1);
        this.cell = cell;
        this.iconSize = iconSize;
        this.painter = painter;
        this.kind = kind;
    }

    @Override
    public Object G(Object o) {
        switch (this.kind) {
            default: {
                w0.g_2 scope = (w0.g_2) o;
                n6.b_2.B(scope, "$this$Canvas");
                CellLayout c = this.cell;
                float cellLeft = scope.x(c.x * c.cellWidth + c.selectionCenteringX) + t0.c_2.d(c.offset);
                float cellTop = scope.x(c.y * c.cellHeight + c.selectionCenteringY) + t0.c_2.e(c.offset);
                float nodeLeft = cellLeft + scope.x((c.cellWidth - c.nodeWidth) / 2.0f);
                float nodeTop = cellTop + scope.x(c.cellHeight - c.nodeHeight);
                float nodeWidth = scope.x(c.nodeWidth);
                w0.g_2.k0(scope, c.color, na.i_2.n(nodeLeft, nodeTop), na.i_2.n(nodeWidth, scope.x(c.nodeHeight)), 0.0f, null, 120);
                // The connectors fade in with the expansion.
                long lineColor = graphics.ColorStore.copy(c.txtColor, c.expandedProgress, 0.0f, 0.0f, 0.0f, 14);
                float stroke = scope.x(1.0f);
                float centerX = nodeLeft + nodeWidth / 2.0f;
                float lineY = cellTop + (nodeTop - cellTop) / 2.0f;
                float cellRight = cellLeft + scope.x(c.cellWidth);
                int state = c.siblingState;
                // A root (row 0) and a None cell have no parent to connect to.
                if (c.y > 0 && state != 1) {
                    if (state != 6) {
                        w0.g_2.P(scope, lineColor, na.i_2.n(centerX, state == 2 ? cellTop : lineY), na.i_2.n(centerX, nodeTop), stroke, 0, 496);
                    }
                    if (state != 2) {
                        float from = state == 3 ? centerX : cellLeft;
                        float to = state == 5 ? centerX : cellRight;
                        w0.g_2.P(scope, lineColor, na.i_2.n(from, lineY), na.i_2.n(to, lineY), stroke, 0, 496);
                    }
                }
                if (c.viewed) {
                    float icon = scope.x(this.iconSize);
                    this.painter.draw(scope, na.i_2.n(nodeLeft + nodeWidth - icon, nodeTop), na.i_2.n(icon, icon), 1.0f);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
