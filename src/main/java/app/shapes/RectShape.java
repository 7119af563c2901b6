package app.shapes;

public final class RectShape extends AbstractShape {
    public static final RectShape INSTANCE = new RectShape();

    public RectShape() {
        super("shape-rect", ShapeParams.RECT);
    }

    @Override
    public final String extraParams() {
        // Appended to the shader signature so the aspect ratio reaches dimFromShapeAspectRatio.
        return ", float shapeAspectRatio";
    }

    @Override
    public final String distanceCode() {
        return "d = sdRectangle(u, dimFromShapeAspectRatio(0.5, shapeAspectRatio));     ";
    }
}
