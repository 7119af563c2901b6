package y;

/** Stand-in (stubs/): the obfuscated name that some files give a ComposeUiNode setter; see node.NodeProperty. */
public interface q5_2 {
}
