package input;

/** Stand-in (stubs/): the foundation modifier functions (pointerInput, ...) under another holder name; see ui.Modifiers. */
public class PointerInputModifiers extends ui.Modifiers {
    protected PointerInputModifiers() {
    }
}
