/*
 * IndexPair with a name attached. toString builds "(name, row, column", adds " constant" when
 * isConstant holds, and hands the result with ')' to g_2.l.
 */
package expr;

import n6.b_2;

public final class NamedConstant extends IndexPair {

    public final String name;

    public NamedConstant(String name, int row, int column, boolean isConstant) {
        super(row, column, isConstant);
        b_2.B(name, "name");
        this.name = name;
    }

    @Override
    public String toString() {
        return androidx.activity.g_2.l(new StringBuilder("(").append(this.name).append(", ").append(this.row).append(", ").append(this.column), this.isConstant ? " constant" : "", ')');
    }
}
