package fields;

import layout.LayoutPolicies;

/**
 * Stand-in (stubs/) for Compose foundation's BasicTextField(String, ...) under a made-up holder name: a leaf
 * node with the field's text and its modifier. Options, style, lines, transformation and decoration are taken
 * and not drawn.
 */
public final class LightTools {
    private LightTools() {
    }

    public static void BasicTextField(String value, Object onValueChange, ui.Modifier modifier, boolean enabled,
            boolean readOnly, Object textStyle, Object keyboardOptions, Object keyboardActions, boolean singleLine,
            int minLines, int maxLines, Object visualTransformation, Object onTextLayout, Object interactionSource,
            Object cursorBrush, Object decorationBox, e0.i_2 composer, int changed, int changed1, int changed2) {
        LayoutPolicies.leaf(composer, modifier, value);
    }
}
