package app.vectors;

import linalg.Vec3;

/** Vector constants: ZERO is the colour vector a picker gives when it has no colour. */
public final class Vectors {
    public static final Vec3 ZERO = new Vec3(0.0f, 0.0f, 0.0f);

    private Vectors() {
    }
}
