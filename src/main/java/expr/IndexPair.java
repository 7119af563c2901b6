/*
 * Holds an immutable row and column position with a constant flag.
 */
package expr;

public class IndexPair {
    public final int row;
    public final int column;
    public final boolean isConstant;

    public IndexPair(int row, int column, boolean isConstant) {
        this.row = row;
        this.column = column;
        this.isConstant = isConstant;
    }

    @Override
    public final boolean equals(Object other) {
        // The constant flag takes no part in equality or hashing. So (2, 3, true) equals (2, 3,
        // false), although toString prints them differently.
        if (this == other) return true;
        if (!(other instanceof IndexPair)) return false;
        IndexPair pair = (IndexPair) other;
        if (this.row != pair.row) return false;
        return this.column == pair.column;
    }

    @Override
    public final int hashCode() {
        // For example, (2, 3) hashes to 2*31+3 = 65.
        return row * 31 + column;
    }

    @Override
    public String toString() {
        return "(" + this.row + ", " + this.column + (this.isConstant ? " constant" : "") + ")";
    }
}
