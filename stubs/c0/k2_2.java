package c0;

/** Stand-in (stubs/): the obfuscated name that some files give ComposeUiNode.Constructor; see node.LayoutNodeConstructor. */
public interface k2_2 {
}
