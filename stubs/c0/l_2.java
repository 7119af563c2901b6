package c0;

/**
 * Stand-in (stubs/) for Compose material's Switch (a) under its obfuscated holder name: a leaf node on the
 * stand-in runtime whose modifier chain ends with a "switch" element holding the checked flag and the
 * onCheckedChange callback (the stand-in draws nothing and takes no input).
 */
public final class l_2 {
    private l_2() {
    }

    public static void a(boolean checked, Object onCheckedChange, Object modifier, boolean enabled, Object interactionSource,
            Object colors, e0.i_2 composer, int changed, int defaults) {
        ui.Modifier chain = modifier instanceof ui.Modifier ? (ui.Modifier) modifier : ui.ModifierCompanion.INSTANCE;
        layout.LayoutPolicies.leaf(composer, ui.ModifierElement.on(chain, "switch", checked, onCheckedChange), null);
    }
}
