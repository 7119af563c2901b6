/*
 * Defines an interpolated shape under the name shape-interpolated, which morphs from square
 * through disk to triangle.
 */
package app.shapes;

public final class InterpolatedShape extends AbstractShape {
    public static final InterpolatedShape INSTANCE = new InterpolatedShape();

    public InterpolatedShape() {
        super("shape-interpolated", ExprOperation.LIST_PASSTHROUGH_2);
    }

    @Override
    public final String getExtraParams() {
        // Extra parameter text, starting with a comma, that declares the shape value the distance
        // code reads.
        return ", float shape";
    }

    @Override
    public final String getDistanceCode() {
        // shape 0 is a square, 1 a disk and 2 a triangle, and values in between blend linearly:
        // 0.25 is 75% square and 25% disk. Values outside 0 to 2 keep the end shape.
        return "if (shape<0.0) d = sdRectangle(u, vec2(0.5));\nelse if (shape<=1.0) d = mix(sdRectangle(u, vec2(0.5)), sdDisk(u, 0.5), shape);\nelse if (shape<=2.0) d = mix(sdDisk(u, 0.5), sdEquiTriangle(u*1.5), shape-1.0);\nelse d = sdEquiTriangle(u*1.5);        ";
    }
}
