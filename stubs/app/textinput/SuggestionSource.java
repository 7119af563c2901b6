package app.textinput;

/**
 * Stand-in (stubs/) for Compose's TextInputSession (the keyboard's session) under a made-up name: there is
 * no keyboard, so it only keeps the value the keyboard was last told of.
 */
public final class SuggestionSource {
    public TextFieldValue value;

    public void updateState(TextFieldValue oldValue, TextFieldValue newValue) {
        this.value = newValue;
    }
}
