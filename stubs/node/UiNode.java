package node;

/** Stand-in (stubs/) for ComposeUiNode.Companion under another name; see LayoutNodeFactory. */
public class UiNode extends LayoutNodeFactory {
    protected UiNode() {
    }
}
