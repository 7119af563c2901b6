/*
 * Expression node for a conditional with a required condition, a required then-branch and an
 * optional else-branch. Copying, equality, hashing and printing all treat a missing else as
 * absent, and printing gives forms such as "(if c a b)" or "(if c a)".
 */
package expr;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

public final class IfExpr extends ExprNode {
    public final ExprNode condition;
    public final ExprNode thenBranch;
    public final ExprNode elseBranch;

    public IfExpr(ExprNode cond, ExprNode then, ExprNode elseBranch) {
        this.condition = cond;
        this.thenBranch = then;
        this.elseBranch = elseBranch;
        // Only the condition is registered as a child; the two branches are not.
        this.addChild(cond);
    }

    @Override
    public ExprNode copy(Function1 transform) {
        // The transform gets first say. A non-null result replaces this whole node, and its
        // children are not copied.
        ExprNode result = (ExprNode) transform.invoke(this);
        if (result == null) {
            ExprNode elseBranch = this.elseBranch;
            result = new IfExpr(this.condition.copy(transform), this.thenBranch.copy(transform),
                    elseBranch != null ? elseBranch.copy(transform) : null);
            // Carries state from this node over to the rebuilt node through copyFrom, after the
            // children have been copied.
            result.copyFrom(this);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IfExpr)) {
            return false;
        }
        IfExpr other = (IfExpr) o;
        if (!Objects.equals(this.condition, other.condition)) {
            return false;
        }
        if (!Objects.equals(this.thenBranch, other.thenBranch)) {
            return false;
        }
        if (!Objects.equals(this.elseBranch, other.elseBranch)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int conditionHash = this.condition.hashCode();
        int thenHash = this.thenBranch.hashCode();
        ExprNode elseBranch = this.elseBranch;
        int elseHash;
        if (elseBranch != null) {
            elseHash = elseBranch.hashCode();
        } else {
            elseHash = 0;
        }

        // A missing else hashes as 0. For example, a condition hash of 1 and a then hash of 2 with
        // no else give (1*31+2)*31 = 1023.
        return (conditionHash * 31 + thenHash) * 31 + elseHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("(if ").append(this.condition).append(' ').append(this.thenBranch);
        ExprNode elseBranch = this.elseBranch;
        builder.append(elseBranch != null ? " " + elseBranch : "");
        builder.append(')');
        return builder.toString();
    }
}
