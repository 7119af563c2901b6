package q;

import layout.LayoutPolicies;

/** Stand-in (stubs/) for Compose's rowMeasurePolicy under its obfuscated name (a). */
public final class v0_2 {
    private v0_2() {
    }

    public static LayoutPolicies.Policy a(Object arrangement, Object verticalAlignment, e0.i_2 composer) {
        return LayoutPolicies.rowMeasurePolicy(arrangement, verticalAlignment, composer);
    }
}
