package runtimeutil;

/** Stand-in (stubs/): a name that a file gives a ComposeUiNode setter; see node.NodeProperty. */
public interface NodeUpdater {
}
