package colorpicker;

/** Stand-in (stubs/): the foundation modifier functions under another holder name; see ui.Modifiers. */
public class ToolSets extends ui.Modifiers {
    protected ToolSets() {
    }
}
