package errors;

import app.textinput.TextFieldValue;
import layout.LayoutPolicies;

/**
 * Stand-in (stubs/) for helpers under a made-up holder name: Kotlin's error(message) and check(value), and
 * Compose foundation's BasicTextField(TextFieldValue, ...) (a leaf node with the value's text and the modifier;
 * the rest is taken and not drawn).
 */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void check(boolean value) {
        if (!value) {
            throw new IllegalStateException("Check failed.");
        }
    }

    public static void BasicTextFieldValue(TextFieldValue value, Object onValueChange, ui.Modifier modifier,
            Object textStyle, Object visualTransformation, Object onTextLayout, Object interactionSource,
            Object cursorBrush, boolean enabled, int minLines, int maxLines, Object keyboardOptions,
            Object keyboardActions, boolean readOnly, boolean singleLine, Object decorationBox, e0.i_2 composer,
            int changed, int changed1, int changed2) {
        LayoutPolicies.leaf(composer, modifier, value.annotatedString.text);
    }
}
