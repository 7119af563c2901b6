package app.cymevia.ui;

/** Stand-in (stubs/): a name that a file gives a ComposeUiNode setter; see node.NodeProperty. */
public interface NodeSetter extends q5_2, y.q5_2 {
}
