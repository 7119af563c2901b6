package c0;

/** Stand-in (stubs/): a name that some files give ComposeUiNode.Constructor; see node.LayoutNodeConstructor. */
public interface ComposeNodeFactory extends material.ComposeNodeFactory {
}
