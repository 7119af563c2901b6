package app.compose;

/** Stand-in (stubs/): the foundation modifier functions under another holder name; see ui.Modifiers. */
public class ModifierExtensions extends ui.Modifiers {
    protected ModifierExtensions() {
    }
}
