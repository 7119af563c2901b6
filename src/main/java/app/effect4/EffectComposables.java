/*
 * Builds composable lambdas once, at class load, from EffectScreenLambda constants, each with its
 * own fixed integer key. Four of them are kept in static fields for reuse.
 */
package app.effect4;

import app.actions.EffectScreenLambda;

public abstract class EffectComposables {
    public static final l0.b_2 emptyIconLambda;
    public static final l0.b_2 labelLambda;
    public static final l0.b_2 panelLambda;
    public static final l0.b_2 sliderLambda;

    static {
        emptyIconLambda = na.i_2.G(-851915310, EffectScreenLambda.LOAD_MEDIA_ICON, false);
        labelLambda = na.i_2.G(-463768416, EffectScreenLambda.BOOKMARKS_ICON, false);
        sliderLambda = na.i_2.G(-1162296481, EffectScreenLambda.RANDOM_MODE_ICON, false);
        na.i_2.G(311978460, EffectScreenLambda.LOAD_MEDIA_VECTOR_ICON, false);
        panelLambda = na.i_2.G(-1253175980, EffectScreenLambda.EDIT_EFFECT_ICON, false);
    }
}
