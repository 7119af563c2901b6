package q;

import layout.LayoutPolicies;

/** Stand-in (stubs/) for Compose's Box helpers under their obfuscated name: c rememberBoxMeasurePolicy, a Box(modifier). */
public final class p_2 {
    private p_2() {
    }

    public static LayoutPolicies.Policy c(Object alignment, boolean propagateMinConstraints, e0.i_2 composer) {
        return LayoutPolicies.policy(LayoutPolicies.BOX, alignment);
    }

    public static void a(ui.Modifier modifier, e0.i_2 composer, int changed) {
        LayoutPolicies.box(modifier, composer, changed);
    }
}
