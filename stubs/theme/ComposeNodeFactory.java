package theme;

/** Stand-in (stubs/): a name that some files give ComposeUiNode.Constructor; see node.LayoutNodeConstructor. */
public interface ComposeNodeFactory {
}
