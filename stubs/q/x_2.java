package q;

import layout.LayoutPolicies;

/** Stand-in (stubs/) for Compose's default columnMeasurePolicy under its obfuscated name (a). */
public final class x_2 {
    private x_2() {
    }

    public static LayoutPolicies.Policy a(e0.i_2 composer) {
        return LayoutPolicies.columnMeasurePolicy(composer);
    }
}
