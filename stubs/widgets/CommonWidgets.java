package widgets;

/**
 * Stand-in (stubs/) for small composables under a made-up holder: Divider (Compose material's: a leaf
 * node, drawn nothing) and KeyValueText (a row of the key's text and the value's text).
 */
public final class CommonWidgets {
    private CommonWidgets() {
    }

    public static void Divider(long color, float thickness, ui.Modifier modifier, e0.i_2 composer, int changed, int defaults) {
        layout.LayoutPolicies.leaf(composer, ui.ModifierElement.on(
                modifier == null ? ui.ModifierCompanion.INSTANCE : modifier, "divider", color, thickness), null);
    }

    public static void KeyValueText(String key, String value, e0.i_2 composer) {
        layout.LayoutPolicies.emit(composer, layout.LayoutPolicies.policy(layout.LayoutPolicies.ROW,
                alignment.AlignmentConstants.Top), ui.ModifierCompanion.INSTANCE,
                (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, ch) -> {
                    layout.LayoutPolicies.leaf((e0.i_2) c, null, key);
                    layout.LayoutPolicies.leaf((e0.i_2) c, null, value);
                    return kotlin.Unit.INSTANCE;
                });
    }
}
