/*
 * Fills a 101-entry table by bisection on cubic Bézier curves at class load. flingResultFor then
 * reads it for a time in [0, 1). It returns an interpolated distance coefficient and the local
 * slope as the velocity coefficient.
 */
package animation;

public abstract class FlingEasingTable {

    public static final float[] lookupTable = new float[101];

    static {
        // The second table is computed but not kept
        float[] fArr2 = new float[101];
        // Lower search bounds carry over from one step to the next
        float f4 = 0.0f;
        float f10 = 0.0f;
        // For step i the target x is i/100. Entries 0 to 99 come from this loop, and entry 100 is
        // fixed at 1 afterwards.
        for (int i = 0; i < 100; i++) {
            float f3 = i / 100.0f;
            float f5 = 1.0f;
            float f2;
            float f6;
            float f7;
            float f8;
            // Bisects t in [f4, 1] until 3t(1-t)(0.175(1-t) + 0.35t) + t³ is within 1e-5 of x.
            // That curve rises with t, so the lower bound carried from the previous step stays
            // valid.
            while (true) {
                f2 = ((f5 - f4) / 2.0f) + f4;
                f6 = 1.0f - f2;
                f7 = 3.0f * f2 * f6;
                f8 = f2 * f2 * f2;
                float f9 = f8 + ((0.35000002f * f2) + (f6 * 0.175f)) * f7;
                float abs = Math.abs(f9 - f3);
                if (0.0 <= abs && abs < 1.0E-5d) {
                    break;
                } else if (f9 > f3) {
                    f5 = f2;
                } else {
                    f4 = f2;
                }
            }
            // Stores the second curve, with control values 0.5 and 1.0, at the t just found.
            lookupTable[i] = f8 + ((0.5f * f6) + f2) * f7;
            float f11 = 1.0f;
            float f;
            float f12;
            float f13;
            float f14;
            while (true) {
                f = ((f11 - f10) / 2.0f) + f10;
                f12 = 1.0f - f;
                f13 = 3.0f * f * f12;
                f14 = f * f * f;
                float f15 = f14 + ((f12 * 0.5f) + f) * f13;
                float abs2 = Math.abs(f15 - f3);
                if (0.0 <= abs2 && abs2 < 1.0E-5d) {
                    break;
                } else if (f15 > f3) {
                    f11 = f;
                } else {
                    f10 = f;
                }
            }
            fArr2[i] = f14 + ((f * 0.35000002f) + (f12 * 0.175f)) * f13;
        }
        fArr2[100] = 1.0f;
        lookupTable[100] = 1.0f;
    }

    /**
     * Uses i = (int)(100·time). For time 0.255, i is 25 and the velocity is (table[26] −
     * table[25]) / 0.01. The distance comes from androidx.activity.g_2.e with time, 0.25, that
     * slope and table[25]. Time 1 or more gives distance 1 and velocity 0.
     */
    public static FlingResult flingResultFor(float time) {
        float steps = 100;
        int i = (int) (steps * time);
        float velocityCoefficient;
        float distanceCoefficient;
        if (i < 100) {
            float f3 = i / steps;
            int next = i + 1;
            float[] table = lookupTable;
            float f4 = table[i];
            velocityCoefficient = (table[next] - f4) / (next / steps - f3);
            distanceCoefficient = androidx.activity.g_2.e(time, f3, velocityCoefficient, f4);
        } else {
            distanceCoefficient = 1.0f;
            velocityCoefficient = 0.0f;
        }
        return new FlingResult(distanceCoefficient, velocityCoefficient);
    }
}
