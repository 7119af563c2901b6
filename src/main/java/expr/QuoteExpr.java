/*
 * Represents a quoted expression that wraps a single inner node, registered as its child. It
 * compares and hashes by that inner node and prints with a leading apostrophe.
 */
package expr;

/**
 * (quote wrapped)
 */
public final class QuoteExpr extends ExprNode {
    public final ExprNode inner;

	public QuoteExpr(ExprNode expr) {
        super();
        this.inner = expr;
        this.addChild(expr);
    }

    @Override
    public final ExprNode copy(kotlin.jvm.functions.Function1 transform) {
        // A non-null result from the transform replaces this node. Otherwise the inner node is
        // copied recursively and this node's state is carried over by copyFrom.
        ExprNode result = (ExprNode)transform.invoke(this);
        if (result == null) {
            result = new QuoteExpr(this.inner.copy(transform));
            result.copyFrom(this);
        }

        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QuoteExpr)) return false;
        QuoteExpr quote = (QuoteExpr) other;
        // Equality depends only on the inner expressions, which are compared through n6.b_2.u.
        if (!n6.b_2.u(this.inner, quote.inner)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.inner.hashCode();
    }

    @Override
    public final String toString() {
        // For example, an inner expression x prints as 'x.
        return "'" + this.inner;
    }
}
