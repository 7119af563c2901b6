/*
 * Holds five composable bodies, each built once at class initialisation through na.i_2.G with its
 * own fixed number, a body and false. innerContent is written here as a lambda, and the other four
 * wrap EffectScreenLambda constants. outerContent's body (id 0) hands innerContent to w.v0_2.t, so
 * those two fields are used together.
 */
package app.actions;

public abstract class ComposableSingletons {
    public static final l0.b_2 innerContent = na.i_2.G(-894604804, (kotlin.jvm.functions.Function3<androidx.compose.material.SnackbarData, e0.i_2, Integer, kotlin.Unit>) (data, composer, changed) -> {
        // The snackbar's content: its message as one line of text, and its action (an alert's "Open gallery") as a button
        // that performs it, which PerformActionCoroutine waits for.
        app.cymevia.ui.n7_2.b(data.getMessage(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        String action = data.getActionLabel();
        // A null label leaves only the message. Otherwise the label is held in action so that the
        // button's content lambda can draw it.
        if (action != null) {
            w.v0_2.c((kotlin.jvm.functions.Function0<kotlin.Unit>) () -> { data.performAction(); return kotlin.Unit.INSTANCE; }, null, true, null, null, null, null, null, null,
                    (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (row, c, f) -> { layout.LayoutPolicies.leaf((e0.i_2) c, null, action); return kotlin.Unit.INSTANCE; }, composer, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }, false);
    public static final l0.b_2 outerContent = na.i_2.G(548313967, EffectScreenLambda.OUTER_CONTENT, false);
    public static final l0.b_2 firstDestination = na.i_2.G(1379563214, EffectScreenLambda.FIRST_DESTINATION, false);
    public static final l0.b_2 secondDestination = na.i_2.G(-1400537906, EffectScreenLambda.SECOND_DESTINATION, false);
    public static final l0.b_2 thirdDestination = na.i_2.G(-1570156848, EffectScreenLambda.THIRD_DESTINATION, false);
}
