/*
 * Shape whose distance comes from an iterated triangle fold, with the depth set by an extra int
 * iterations parameter.
 */
package app.shapes;

import org.jetbrains.annotations.NotNull;

public final class SierpinskiShape extends AbstractShape {
    public static final SierpinskiShape INSTANCE = new SierpinskiShape();

    public SierpinskiShape() {
        super("shape-sierpinski", ExprOperation.LIST_PASSTHROUGH_4);
    }

    @NotNull
    @Override
    public String getExtraParams() {
        return ", int iterations";
    }
    @NotNull
    @Override
    public String getDistanceCode() {
        // Each pass rotates points beyond ±PI_3 by rotation2(±PI2_3), scales them by 3 and shifts
        // them. While d is negative it divides by 1.5, a net ×2 per pass, and then repeats.
        return """
        vec2 uu = u;
        for(int i=0; i<iterations; ++i) {
            float ang = atan(uu.x, uu.y);
            if (ang>PI_3) uu = rotation2(PI2_3) * uu;
            else if (ang<-PI_3) uu = rotation2(-PI2_3) * uu;\s
            uu *= 3.;
            uu.y -= 2./SQRT3;
            d = sdEquiTriangle(uu);\s
            if (d<0.0) {
                uu /= 1.5;
            }
            else break;
        }""";
    }
}
