package node;

/** Stand-in (stubs/) for ComposeUiNode.Companion under another name; see LayoutNodeFactory. */
public class LayoutComponents extends LayoutNodeFactory {
    public static final LayoutComponents INSTANCE = new LayoutComponents();
    public static final LayoutComponents Companion = INSTANCE;
    public static final LayoutComponents Root = INSTANCE;

    protected LayoutComponents() {
    }
}
