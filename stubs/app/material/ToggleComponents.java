package app.material;

/**
 * Stand-in (stubs/) for Compose material's RadioButton under a made-up holder name: Toggle(selected, onClick,
 * modifier, enabled, interactionSource, colors) is a leaf node on the stand-in runtime whose modifier chain ends
 * with a "radioButton" element holding the selected flag and the onClick callback (drawn as nothing).
 */
public final class ToggleComponents {
    private ToggleComponents() {
    }

    public static void Toggle(boolean selected, Object onClick, Object modifier, boolean enabled, Object interactionSource,
            Object colors, compose.runtime.internal.Composer composer, int changed, int defaults) {
        ui.Modifier chain = modifier instanceof ui.Modifier ? (ui.Modifier) modifier : ui.ModifierCompanion.INSTANCE;
        layout.LayoutPolicies.leaf(composer, ui.ModifierElement.on(chain, "radioButton", selected, onClick), null);
    }
}
