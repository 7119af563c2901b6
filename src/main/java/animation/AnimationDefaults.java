/*
 * Builds animation values once when the class loads and shares them as static finals. These are a
 * j1_2 pairing two y_2 constants, an e1_2 made from 1.0, and three r0_2 values from w.v0_2.s0.
 */
package animation;

import compose.runtime.internal.e1_2;
import m.j1_2;
import m.k1_2;
import m.r0_2;

public abstract class AnimationDefaults {
    public static final r0_2 springDefault;
    public static final r0_2 springForOffset;
    public static final r0_2 springForSize;
    public static final e1_2 thresholdSpec;
    public static final j1_2 transitionSpec;

    static {
        androidx.activity.y_2 firstFunction = androidx.activity.y_2.D;
        androidx.activity.y_2 secondFunction = androidx.activity.y_2.E;
        j1_2 defaultConverter = k1_2.a;
        transitionSpec = new j1_2(firstFunction, secondFunction);
        thresholdSpec = g5.g_2.N0(Float.valueOf(1.0f));
        // All three r0_2 values pass 400 to the same factory. The default passes null and 5, while
        // the size and offset variants pass a b2.g_2 or b2.i_2 built from (1, 1) with third
        // argument 1.
        springDefault = w.v0_2.s0(400.0f, null, 5);
        int i = b2.g_2.c;
        springForSize = w.v0_2.s0(400.0f, new b2.g_2(c1.c_2.f(1, 1)), 1);
        springForOffset = w.v0_2.s0(400.0f, new b2.i_2(p7.g0_2.d(1, 1)), 1);
    }
}
