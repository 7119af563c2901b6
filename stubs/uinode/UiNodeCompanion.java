package uinode;

/** Stand-in (stubs/): ComposeUiNode.Companion under another name; see node.LayoutNodeFactory. */
public class UiNodeCompanion extends node.LayoutNodeFactory {
    protected UiNodeCompanion() {
    }
}
