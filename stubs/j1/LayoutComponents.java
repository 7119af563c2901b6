package j1;

/** Stand-in (stubs/): ComposeUiNode.Companion under another holder name; see node.LayoutNodeFactory. */
public class LayoutComponents extends node.LayoutComponents {
    protected LayoutComponents() {
    }
}
