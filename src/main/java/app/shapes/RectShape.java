/*
 * Defines a rectangle shape under the name shape-rect, sized from an aspect-ratio argument.
 */
package app.shapes;

public final class RectShape extends AbstractShape {
    public static final RectShape INSTANCE = new RectShape();

    public RectShape() {
        super("shape-rect", ExprOperation.LIST_PASSTHROUGH_3);
    }

    @Override
    public final String getExtraParams() {
        return ", float shapeAspectRatio";
    }

    @Override
    public final String getDistanceCode() {
        // dimFromShapeAspectRatio receives the 0.5 base size and the shapeAspectRatio declared by
        // getExtraParams.
        return "d = sdRectangle(u, dimFromShapeAspectRatio(0.5, shapeAspectRatio));     ";
    }
}
