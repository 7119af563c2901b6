package app.effects2;

import expr.ExprNode;

// to represent a snapshot of the model
public final class Bookmark {
    public final ExprNode expr;
    public final String name;
    public final long position;

    public Bookmark(ExprNode expr, String name, long position) {
        n6.b_2.B(expr, "expr");
        n6.b_2.B(name, "name");
        this.expr = expr;
        this.name = name;
        this.position = position;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Bookmark)) {
            return false;
        }
        Bookmark other = (Bookmark) o;
        ExprNode otherExpr = other.expr;
        if (!n6.b_2.u(this.expr, otherExpr)) {
            return false;
        }
        if (!n6.b_2.u(name, other.name)) {
            return false;
        }
        // Two bookmarks are equal only if expr, name and position all match.
        return position == other.position;
    }

    @Override
    public final int hashCode() {
        int hash = expr.hashCode() * 31;
        int hash1 = (name.hashCode() + hash) * 31;
        // Long.hashCode folds both 32-bit halves of position into the hash.
        return Long.hashCode(position) + hash1;
    }

    @Override
    public final String toString() {
        // Example: name "a" at position 5 prints as (bookmark "a" 5 <expr>).
        return "(bookmark \"" + name + "\" " + position + " " + expr + ")";
    }
}
