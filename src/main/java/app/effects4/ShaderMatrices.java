package app.effects4;

import linalg.FloatRect;
import linalg.Mat4;

public abstract class ShaderMatrices {
    /**
     * Assigned once in the static block below, so every user shares this one instance.
     */
    public static final Mat4 transform;

    static {
        // Identity except for a -1 z term in the fourth vector
        FloatRect vec0 = new FloatRect(1.0f, 0.0f, 0.0f, 0.0f);
        FloatRect vec1 = new FloatRect(0.0f, 1.0f, 0.0f, 0.0f);
        FloatRect vec2 = new FloatRect(0.0f, 0.0f, 1.0f, 0.0f);
        FloatRect vec3 = new FloatRect(0.0f, 0.0f, -1.0f, 1.0f);
        transform = new Mat4(vec0, vec1, vec2, vec3);
    }
}
