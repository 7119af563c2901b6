package modifier;

/** Stand-in (stubs/): the foundation modifier functions under another holder name; see ui.Modifiers. */
public class ContentModifiers extends ui.Modifiers {
    protected ContentModifiers() {
    }
}
