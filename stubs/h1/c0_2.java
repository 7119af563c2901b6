package h1;

import java.util.LinkedHashMap;

/**
 * Stand-in (stubs/) for Compose's LayoutNodeSubcompositionsState under its obfuscated name: a the root
 * node, e node -> NodeState, f slot id -> node, h precomposed slot id -> node, j/k the counts of reusable
 * and precomposed nodes; b() checks that the maps agree with the root's children.
 */
public class c0_2 {
    public final j1.e0_2 a;
    public final LinkedHashMap<Object, x_2> e = new LinkedHashMap<>();
    public final LinkedHashMap<Object, Object> f = new LinkedHashMap<>();
    public final LinkedHashMap<Object, Object> h = new LinkedHashMap<>();
    public int j;
    public int k;

    public c0_2(j1.e0_2 root) {
        this.a = root;
    }

    public void b() {
        if (e.size() != a.children.size()) {
            throw new IllegalArgumentException("Inconsistency between the count of nodes tracked by the state (" + e.size()
                    + ") and the children count on the SubcomposeLayout (" + a.children.size() + ").");
        }
    }
}
