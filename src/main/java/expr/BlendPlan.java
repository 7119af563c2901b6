package expr;

/**
 * How two nodes are blended: either one call that mixes them (call), or the two nodes themselves
 * (first, second). The last constructor argument marks the arguments left at their default, null.
 */
public final class BlendPlan {
    public final ExprNode first;
    public final ExprNode second;
    public final FunCall call;

    public BlendPlan(ExprNode first, ExprNode second, FunCall call, int defaults) {
        this.first = (defaults & 1) != 0 ? null : first;
        this.second = (defaults & 2) != 0 ? null : second;
        this.call = (defaults & 4) != 0 ? null : call;
    }
}
