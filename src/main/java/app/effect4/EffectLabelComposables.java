/*
 * Builds one composable lambda at class load from EffectScreenLambda.UNLOCK_EFFECT_LABEL with a
 * fixed key and keeps it in a static field.
 */
package app.effect4;

import app.actions.EffectScreenLambda;

public abstract class EffectLabelComposables {
    public static final l0.b_2 variantsLambda;

    static {
        variantsLambda = na.i_2.G(987699403, EffectScreenLambda.UNLOCK_EFFECT_LABEL, false);
    }
}
