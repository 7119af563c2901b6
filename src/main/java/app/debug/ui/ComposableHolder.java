/*
 * Holds one static lambda, created once at class initialisation from
 * EffectScreenLambda.LICENSE_NOTE.
 */
package app.debug.ui;

import app.actions.EffectScreenLambda;

public abstract class ComposableHolder {
    public static final l0.b_2 composableLambda;

    static {
        EffectScreenLambda obj = EffectScreenLambda.LICENSE_NOTE;
        int aa = 6 << 7;
        composableLambda = na.i_2.G(-1973028494, obj, false);
    }
}
