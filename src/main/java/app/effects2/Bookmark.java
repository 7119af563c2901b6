package app.effects2;

import expr.ExprNode;

// to represent a snapshot of the model
public final class Bookmark {
    public final ExprNode expr;
    public final String name;
    public final long id;

    public Bookmark(ExprNode expr, String name, long id) {
        n6.b_2.B(expr, "expr");
        n6.b_2.B(name, "name");
        this.expr = expr;
        this.name = name;
        this.id = id;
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
        // Two bookmarks are equal only if expr, name and id all match.
        return id == other.id;
    }

    @Override
    public final int hashCode() {
        int hash = expr.hashCode() * 31;
        int hash1 = (name.hashCode() + hash) * 31;
        // Long.hashCode folds both 32-bit halves of id into the hash.
        return Long.hashCode(id) + hash1;
    }

    @Override
    public final String toString() {
        // Example: name "a" with id 5 prints as (bookmark "a" 5 <expr>).
        return "(bookmark \"" + name + "\" " + id + " " + expr + ")";
    }
}
