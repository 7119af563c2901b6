package app.cymevia.ui;

/**
 * Stand-in (stubs/) for Compose material's TextField file class under its obfuscated name: a is TextField
 * (Kotlin's default mask last). A leaf that shows the value; its modifier carries the onValueChange callback,
 * enabled, readOnly and singleLine. The stand-in runtime feeds no typing. Field a is the file's first Dp
 * constant, FirstBaselineOffset (20 dp), which the text field's placement (LayoutPlacer) reads.
 */
public final class b7_2 {
    public static final float a = 20f;

    private b7_2() {
    }

    public static void a(String value, Object onValueChange, ui.Modifier modifier, boolean enabled, boolean readOnly,
            Object textStyle, Object label, Object placeholder, Object leadingIcon, Object trailingIcon, boolean isError,
            Object visualTransformation, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines,
            int minLines, Object interactionSource, Object shape, Object colors, e0.i_2 composer, int changed,
            int changed1, int defaults) {
        // Bits 8, 16 and 16384 of defaults leave enabled (true), readOnly and singleLine (false) at their defaults.
        layout.LayoutPolicies.leaf(composer, ui.ModifierElement.on(modifier == null ? ui.ModifierCompanion.INSTANCE : modifier,
                "textField", onValueChange, (defaults & 8) != 0 || enabled, (defaults & 16) == 0 && readOnly,
                (defaults & 16384) == 0 && singleLine), value);
    }
}
