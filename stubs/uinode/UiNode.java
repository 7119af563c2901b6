package uinode;

/** Stand-in (stubs/): ComposeUiNode.Companion under another name; see node.LayoutNodeFactory. */
public class UiNode extends node.LayoutNodeFactory {
    protected UiNode() {
    }
}
