package j1;

/** Stand-in (stubs/) for ComposeUiNode.Companion itself under its obfuscated name (o). */
public final class h_2 {
    public static final node.LayoutNodeFactory o = node.LayoutNodeFactory.COMPANION;

    private h_2() {
    }
}
