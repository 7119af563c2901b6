package nodes;

/** Stand-in (stubs/): ComposeUiNode.Companion under another name; see node.LayoutNodeFactory. */
public class LayoutNodeFactory extends node.LayoutNodeFactory {
    protected LayoutNodeFactory() {
    }
}
