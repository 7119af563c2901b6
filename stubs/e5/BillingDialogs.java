package e5;

import app.flow2.FlowState;

/**
 * Stand-in (stubs/) under a made-up holder name for a composable whose body is nowhere in the tree
 * (app.selector.SwitchedContent kind 2 restarts it): show emits a leaf whose modifier holds the state and
 * whether it is enabled.
 */
public final class BillingDialogs {
    private BillingDialogs() {
    }

    public static void show(FlowState state, boolean enabled, e0.i_2 composer, int changed) {
        layout.LayoutPolicies.leaf(composer, ui.ModifierElement.on(ui.ModifierCompanion.INSTANCE, "state", state, enabled), null);
    }
}
