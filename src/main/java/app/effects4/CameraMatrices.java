/*
 * Holds a shared default model matrix, which PerspectiveEffect passes as the starting value of its
 * model3DTransform parameter.
 */
package app.effects4;

import linalg.FloatRect;
import linalg.Mat4;

public abstract class CameraMatrices {

    // Identity rotation, translated one unit along -z.
    public static final Mat4 CAMERA_TRANSFORM = new Mat4(
            new FloatRect(1.0f, .0f, .0f, .0f),
            new FloatRect(0.0f, 1.0f, .0f, .0f),
            new FloatRect(0.0f, .0f, 1.0f, .0f),
            new FloatRect(0.0f, .0f, -1f, 1.0f)
    );
}
