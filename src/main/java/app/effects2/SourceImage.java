package app.effects2;

import expr.ExprNode;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class SourceImage {
    public final Set attributes;
    public final ExprNode expr;
    public final String name;

    /**
     * Bit 2 defaults the name to an empty string, and bit 4 defaults attributes to the empty set
     * da.x_2.x. Without bit 4, attributes is null and the next constructor throws.
     * For example, i = 6 uses both defaults.
     */
    public SourceImage(ExprNode expr, String name, int i) {
        this(expr, (i & 2) != 0 ? "" : name, (i & 4) != 0 ? da.x_2.x : null);
    }

    public SourceImage(ExprNode exprNode, String str, Set set) {
        Intrinsics.checkNotNullParameter(exprNode, "expr");
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(set, "attributes");
        this.expr = exprNode;
        this.name = str;
        this.attributes = set;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceImage)) {
            return false;
        }
        SourceImage sourceImage = (SourceImage) obj;
        return Intrinsics.areEqual(this.expr, sourceImage.expr) && Intrinsics.areEqual(this.name, sourceImage.name) && Intrinsics.areEqual(this.attributes, sourceImage.attributes);
    }

    /**
     * Uses the same three fields as equals, as ((expr * 31 + name) * 31) + attributes.
     */
    public final int hashCode() {
        return this.attributes.hashCode() + ((this.name.hashCode() + (this.expr.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "SourceImage(expr=" + this.expr + ", name=" + this.name + ", attributes=" + this.attributes + ")";
    }
}
