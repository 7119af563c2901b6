package app.compose;

/** Stand-in (stubs/) for the modifier element that a label's text gets; it adds nothing but its name. */
public class LabelModifier extends ui.ModifierElement {
    public LabelModifier() {
        super("label");
    }
}
