package compose.runtime.internal;

import java.util.ArrayList;

import node.LayoutNode;

/**
 * Stand-in (stubs/) for Compose UI's UiApplier: applies node changes to a tree of LayoutNodes that
 * starts at its root. A node of another kind (a real Compose UI LayoutNode that a library composable makes) stands
 * in the tree as a stand-in LayoutNode that holds its children and the modifier that is set on it.
 */
public class ApplierImpl implements Applier {
    public final LayoutNode root;
    private final ArrayList<Object> stack = new ArrayList<>();
    private final java.util.IdentityHashMap<Object, LayoutNode> hosts = new java.util.IdentityHashMap<>();

    public ApplierImpl(LayoutNode root) {
        this.root = root;
        stack.add(root);
    }

    public ApplierImpl() {
        this(new LayoutNode());
    }

    @Override
    public Object getCurrent() {
        return stack.get(stack.size() - 1);
    }

    @Override
    public void down(Object node) {
        stack.add(node);
    }

    @Override
    public void up() {
        if (stack.size() > 1) {
            stack.remove(stack.size() - 1);
        }
    }

    /** The nodes from the root to the current one. */
    public java.util.List<Object> path() {
        return new ArrayList<>(stack);
    }

    /** Makes the nodes the path from the root to the current one. */
    public void setPath(java.util.List<Object> nodes) {
        stack.clear();
        stack.addAll(nodes);
    }

    /** The stand-in node of a node in the tree: the node itself, or the one that holds a node of another kind. */
    public LayoutNode layoutOf(Object node) {
        return node instanceof LayoutNode ? (LayoutNode) node : hosts.computeIfAbsent(node, n -> new LayoutNode());
    }

    private LayoutNode currentLayout() {
        return layoutOf(getCurrent());
    }

    @Override
    public int childCount() {
        return currentLayout().children.size();
    }

    @Override
    public void insertTopDown(int index, Object node) {
        LayoutNode parent = currentLayout();
        LayoutNode child = layoutOf(node);
        parent.children.add(Math.min(index, parent.children.size()), child);
        child.parent = parent;
    }

    @Override
    public void insertTopDown(Object node) {
        insertTopDown(childCount(), node);
    }

    @Override
    public void set(int index, Object node) {
        currentLayout().children.set(index, layoutOf(node));
    }

    @Override
    public void insertBottomUp(int index, Object node) {
        // The stand-in composer inserts each node top-down, as it makes it.
    }

    @Override
    public void remove(int index, int count) {
        java.util.List<Object> children = currentLayout().children;
        for (int i = 0; i < count; i++) {
            children.remove(index);
        }
    }

    @Override
    public void move(int from, int to, int count) {
        java.util.List<Object> children = currentLayout().children;
        java.util.List<Object> moved = new ArrayList<>(children.subList(from, from + count));
        children.subList(from, from + count).clear();
        children.addAll(from < to ? to - count : to, moved);
    }

    /** Takes a node that leaves the composition out of the tree. */
    public void removeNode(Object node) {
        LayoutNode child = node instanceof LayoutNode ? (LayoutNode) node : hosts.remove(node);
        if (child != null && child.parent != null) {
            child.parent.children.remove(child);
        }
    }

    @Override
    public void clear() {
        root.children.clear();
        stack.clear();
        stack.add(root);
    }
}
