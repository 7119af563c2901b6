package compose.runtime.internal;

/** Stand-in (stubs/): what a composer calls to make a layout node (ComposeUiNode.Constructor). */
public interface NodeFactory {
    Object create();
}
