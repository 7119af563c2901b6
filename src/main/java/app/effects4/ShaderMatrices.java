package app.effects4;

import e4.c_2;
import e4.f_2;

public abstract class ShaderMatrices {
    /**
     * Assigned once in the static block below, so every user shares this one instance.
     */
    public static final f_2 transform;

    static {
        // Identity except for a -1 z term in the fourth vector
        c_2 vec0 = new c_2(1.0f, 0.0f, 0.0f, 0.0f);
        c_2 vec1 = new c_2(0.0f, 1.0f, 0.0f, 0.0f);
        c_2 vec2 = new c_2(0.0f, 0.0f, 1.0f, 0.0f);
        c_2 vec3 = new c_2(0.0f, 0.0f, -1.0f, 1.0f);
        transform = new f_2(vec0, vec1, vec2, vec3);
    }
}
