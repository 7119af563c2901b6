/*
 * Converts between a packed long and a pair of floats, and mode picks the order. In mode 0,
 * toFloatX uses t0.c_2.e and toFloatY uses t0.c_2.d. Any other mode swaps them.
 */
package app.dispatch;

import app.dispatch.g1_2;

public final class AxisConverter implements g1_2 {
    public final int mode;

    public AxisConverter(int i) {
        this.mode = i;
    }

    public final float toFloatX(long j) {
        switch (this.mode) {
            case 0:
                return t0.c_2.e(j);
            default:
                return t0.c_2.d(j);
        }
    }

    public final float toFloatY(long j) {
        switch (this.mode) {
            case 0:
                return t0.c_2.d(j);
            default:
                return t0.c_2.e(j);
        }
    }

    /**
     * Mode 0 passes (f, f2) to na.i_2.n and any other mode passes (f2, f), the same swap the two
     * getters apply.
     */
    public final long offsetOf(float f, float f2) {
        switch (this.mode) {
            case 0:
                return na.i_2.n(f, f2);
            default:
                return na.i_2.n(f2, f);
        }
    }
}
