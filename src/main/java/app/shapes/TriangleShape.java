/*
 * Equilateral triangle shape with no extra parameters.
 */
package app.shapes;

import org.jetbrains.annotations.NotNull;

public final class TriangleShape extends AbstractShape {
    public static final TriangleShape INSTANCE = new TriangleShape();

    public TriangleShape() {
        super("shape-triangle", ExprOperation.identity);
    }

    @NotNull
    @Override
    public String getDistanceCode() {
        // y is flipped, and scaling by 1.5 shows the triangle at two thirds size.
        return "d = sdEquiTriangle(vec2(u.x, -u.y)*1.5);     ";
    }
}
