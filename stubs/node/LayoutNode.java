package node;

import java.util.ArrayList;

/**
 * Stand-in (stubs/) for Compose UI's LayoutNode: one node of the tree that the stand-in runtime
 * builds, with the properties that composables set on it (modifier, measure policy, density, layout
 * direction, view configuration) and, for a text, the text. Nothing is measured or drawn.
 */
public class LayoutNode {
    public LayoutNode parent;
    public final ArrayList<Object> children = new ArrayList<>();
    public Object modifier;
    public Object measurePolicy;
    public Object density;
    public Object layoutDirection;
    public Object viewConfiguration;
    public Object compositeKeyHash;
    public String text;

    /** The texts of this node and of the nodes under it, in order. */
    public ArrayList<String> texts() {
        ArrayList<String> out = new ArrayList<>();
        collect(this, out);
        return out;
    }

    private static void collect(LayoutNode node, ArrayList<String> out) {
        if (node.text != null) {
            out.add(node.text);
        }
        for (Object child : node.children) {
            if (child instanceof LayoutNode) {
                collect((LayoutNode) child, out);
            }
        }
    }

    @Override
    public String toString() {
        return "LayoutNode(" + (text != null ? "\"" + text + "\", " : "") + children.size() + " children)";
    }
}
