package foundation;

/** Stand-in (stubs/): the foundation modifier functions under another holder name; see ui.Modifiers. */
public class SizeModifiers extends ui.Modifiers {
    protected SizeModifiers() {
    }
}
