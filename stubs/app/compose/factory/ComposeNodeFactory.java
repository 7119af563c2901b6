package app.compose.factory;

/** Stand-in (stubs/): a name that a file gives ComposeUiNode.Constructor; see node.LayoutNodeConstructor. */
public interface ComposeNodeFactory {
}
