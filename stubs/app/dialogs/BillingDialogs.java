package app.dialogs;

import app.flow2.FlowState;

/**
 * Stand-in (stubs/) under a made-up holder name for a layout composable whose body is nowhere in the tree
 * (app.ui.ScreenContent variant 3 restarts it): showDialog composes content in a box node with the
 * modifier; the state is kept on the node's modifier.
 */
public final class BillingDialogs {
    private BillingDialogs() {
    }

    public static void showDialog(ui.Modifier modifier, FlowState state, kotlin.jvm.functions.Function2 content, e0.i_2 composer, int changed) {
        layout.LayoutPolicies.emit(composer, layout.LayoutPolicies.boxMeasurePolicy(null, false, composer),
                ui.ModifierElement.on(modifier == null ? ui.ModifierCompanion.INSTANCE : modifier, "state", state), content);
    }
}
