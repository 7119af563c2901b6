package nodes;

/** Stand-in (stubs/): ComposeUiNode.Companion under another name; see node.LayoutNodeFactory. */
public class LayoutComponents extends node.LayoutComponents {
    public static final LayoutComponents Root = new LayoutComponents();

    protected LayoutComponents() {
    }
}
