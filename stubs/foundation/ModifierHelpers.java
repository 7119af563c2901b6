package foundation;

/** Stand-in (stubs/): the foundation modifier functions under another holder name; see ui.Modifiers. */
public class ModifierHelpers extends ui.Modifiers {
    protected ModifierHelpers() {
    }
}
