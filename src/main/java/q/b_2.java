package q;

import linalg.Vector2;

/**
 * The tree view's measuring canvas (onDraw of an empty Canvas): stores in its state the pixels per
 * dp along each axis, read from the cell width and the row height, so that TreeNodeLocator can turn a
 * screen position into dp of the tree.
 */
public final class b_2 extends na.j_2 implements ma.k_2 {
    public final float cellWidth;
    public final float rowHeight;
    public final e0.b1_2 scaleState;

    public b_2(float cellWidth, float rowHeight, e0.b1_2 scaleState) {
        super(1);
        this.cellWidth = cellWidth;
        this.rowHeight = rowHeight;
        this.scaleState = scaleState;
    }

    @Override
    public Object G(Object o) {
        w0.g_2 scope = (w0.g_2) o;
        n6.b_2.B(scope, "$this$Canvas");
        this.scaleState.setValue(new Vector2(scope.x(this.cellWidth) / this.cellWidth, scope.x(this.rowHeight) / this.rowHeight));
        return kotlin.Unit.INSTANCE;
    }
}
