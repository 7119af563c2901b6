package app.debug.ui;

import expr.FilterConfig;

// A parameter shown in the custom-effect tree: its depth, and for each level above it whether more
// siblings follow there (the tree lines are drawn from that).
public final class ParamOfExprWithDepth {
    public final FilterConfig param;
    public final int depth;
    public final boolean[] furtherSiblings;

    public ParamOfExprWithDepth(FilterConfig param, int depth, boolean[] furtherSiblings) {
        n6.b_2.B(param, "param");
        n6.b_2.B(furtherSiblings, "furtherSiblings");
        this.param = param;
        this.depth = depth;
        this.furtherSiblings = furtherSiblings;
    }
}
