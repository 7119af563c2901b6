/*
 * Builds four composable lambdas once, at class load, each from one of the EffectScreenLambda
 * empty slot constants with its own fixed key, and keeps them in static fields.
 */
package app.effect4;

import app.actions.EffectScreenLambda;

public abstract class EffectTitleComposables {
    public static final l0.b_2 actionLambda;
    public static final l0.b_2 iconLambda;
    public static final l0.b_2 subtitleLambda;
    public static final l0.b_2 titleLambda;

    static {
        titleLambda = na.i_2.G(-292187736, EffectScreenLambda.FIRST_EMPTY_SLOT, false);
        subtitleLambda = na.i_2.G(541375185, EffectScreenLambda.SECOND_EMPTY_SLOT, false);
        iconLambda = na.i_2.G(-2119253402, EffectScreenLambda.THIRD_EMPTY_SLOT, false);
        actionLambda = na.i_2.G(-2034823705, EffectScreenLambda.FOURTH_EMPTY_SLOT, false);
    }
}
