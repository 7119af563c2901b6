package text;

/** Stand-in (stubs/) for the text-input event (Compose's TextFieldValue change) that input callbacks receive. */
public class InputEvent {
}
