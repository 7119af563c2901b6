/*
 * A request pairing an expression with the file to save it to, with value equality over both
 * fields; the file may be null.
 */
package app.effects2;

import expr.ExprNode;
import java.io.File;

public final class SaveLabCodeRequest {
    public final ExprNode expr;
    public final File file;

    public SaveLabCodeRequest(ExprNode expr, File file) {
        n6.b_2.B(expr, "expr");
        this.expr = expr;
        this.file = file;
    }

    /**
     * Identical references are equal at once; otherwise expr and then file are compared.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaveLabCodeRequest)) {
            return false;
        }
        SaveLabCodeRequest other2 = (SaveLabCodeRequest) other;
        ExprNode expr = other2.expr;
        if (!n6.b_2.u(this.expr, expr)) {
            return false;
        }
        if (!n6.b_2.u(file, other2.file)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = expr.hashCode() * 31;
        // file may be null, in which case it contributes 0 to the hash. The constructor checks
        // only expr.
        return (file == null ? 0 : file.hashCode()) + hash;
    }

    @Override
    public final String toString() {
        return "SaveLabCodeRequest(expr=" + expr + ", file=" + file + ")";
    }
}
