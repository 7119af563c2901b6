/*
 * Builds the integer shape picker used by IteratedShape, mapping codes 0 to 4 to Square, Circle,
 * Triangle, Heart and Vesica.
 */
package app.shapes;

import da.b0_2;

import expr.IntType;
import expr.FilterConfig;

import java.util.Map;

public abstract class ShapeChoice {
    public static final FilterConfig V_shapeParam;

    static {
        IntType intType = IntType.INSTANCE;
        ca.f_2[] options = new ca.f_2[5];
        // The same value is both the key of the first option and the FilterConfig default, so the
        // two stay in step.
        Integer defaultShape = 0;
        options[0] = new ca.f_2(defaultShape, "Square");
        options[1] = new ca.f_2(1, "Circle");
        options[2] = new ca.f_2(2, "Triangle");
        options[3] = new ca.f_2(3, "Heart");
        // These codes must match the shape == N branches in the IteratedShape shader.
        options[4] = new ca.f_2(4, "Vesica");
        Map map = b0_2.o1(options);
        // the trailing int marks which constructor arguments take their defaults
        V_shapeParam = new FilterConfig("shape", intType, defaultShape, null, null, null, null, null, null, null, null, null, map, null, "Shape",
                null, null, null, null, null, null, 1073721336);
    }
}
