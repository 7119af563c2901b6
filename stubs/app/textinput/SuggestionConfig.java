package app.textinput;

import java.util.List;

/**
 * Stand-in (stubs/) for Compose's EditProcessor under a made-up name: the field's current value, which
 * each list of edit commands (TextInsert) changes in order.
 */
public final class SuggestionConfig {
    public TextFieldValue value;

    public SuggestionConfig(TextFieldValue value) {
        this.value = value;
    }

    public TextFieldValue apply(List edits) {
        TextFieldValue result = TextInsert.applyAll(value, edits);
        value = result;
        return result;
    }
}
