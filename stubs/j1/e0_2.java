package j1;

/**
 * Stand-in (stubs/) for Compose UI's LayoutNode under its obfuscated name, with the members of the
 * layout pass that the shrunk lambdas call: W its layout delegate, z() its children (x the array, z
 * the count), v() its inner coordinator, R/S the place order of this and the previous pass
 * (Integer.MAX_VALUE when not placed), h0/i0 how the parent measured it (3 = not used), N()/C()
 * a relayout of its parent's layer and layout, K() marking it unplaced, P() removing all children (H set meanwhile). The stand-in runtime
 * measures and places nothing, so these only keep their bookkeeping.
 */
public class e0_2 extends node.LayoutNode {
    public final m0_2 W = new m0_2(this);
    public int R = Integer.MAX_VALUE;
    public int S = Integer.MAX_VALUE;
    public int T;
    public int h0 = 3;
    public int i0 = 3;
    public boolean placed;
    /** True while the node's children are removed in one go (P), so no single removal re-lays it out. */
    public boolean H;
    private final o0_2 innerCoordinator = new o0_2();

    /** The children vector: x the items, z their count. */
    public static final class Children {
        public final Object[] x;
        public final int z;

        Children(Object[] items) {
            this.x = items;
            this.z = items.length;
        }
    }

    public Children z() {
        return new Children(children.toArray());
    }

    public o0_2 v() {
        return innerCoordinator;
    }

    public void N() {
        placed = false;
    }

    public void C() {
        placed = false;
    }

    /** Removes all children. */
    public void P() {
        for (Object child : children) {
            if (child instanceof node.LayoutNode) {
                ((node.LayoutNode) child).parent = null;
            }
        }
        children.clear();
    }

    public void K() {
        placed = false;
    }
}
