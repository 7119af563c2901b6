/*
 * Pairs a parameter definition with the expression given for it, with value equality over both.
 */
package app.effects2;

import expr.ExprNode;
import expr.FilterConfig;

public final class ParamWithArgument {
    public final FilterConfig param;
    public final ExprNode expr;

    /**
     * The arguments come expression first, then parameter; param must not be null, while exprNode
     * may be null.
     */
    public ParamWithArgument(ExprNode exprNode, FilterConfig param) {
        n6.b_2.B(param, "param");
        this.param = param;
        this.expr = exprNode;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParamWithArgument)) {
            return false;
        }
        ParamWithArgument paramWithArgument = (ParamWithArgument) other;
        if (n6.b_2.u(this.param, paramWithArgument.param) && n6.b_2.u(this.expr, paramWithArgument.expr)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // A null expression contributes 0, so with no argument the hash is param.hashCode() * 31
        // alone.
        return (this.param.hashCode() * 31) + (this.expr == null ? 0 : this.expr.hashCode());
    }

    public final String toString() {
        // Printed as ParamWihArg(param=..., expr=...).
        StringBuilder sb = new StringBuilder("ParamWihArg(param=");
        sb.append(this.param);
        sb.append(", expr=");
        sb.append(this.expr);
        sb.append(')');
        return sb.toString();
    }
}
