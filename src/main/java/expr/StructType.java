/*
 * Struct type defined by a list of fields. Equality compares the field lists with n6.b_2.u and the
 * hash is the list's own hash. The text form is "struct " followed by the fields rendered through
 * da.t_2.K1 with TYPE_NODE.
 */
package expr;

import app.shapes.ExprOperation;
import java.util.List;

public class StructType extends DataType {
    public final List fields;

    public StructType(List list) {
        this.fields = list;
    }

    @Override
    public final boolean equals(Object obj) {
        // The check is instanceof rather than an exact class match, so an instance of a subclass
        // with an equal field list also matches.
        if (obj instanceof StructType) {
            return n6.b_2.u(this.fields, ((StructType) obj).fields);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }

    @Override
    public final String toString() {
        return "struct ".concat(da.t_2.K1(this.fields, " ", null, null, ExprOperation.TYPE_NODE, 30));
    }
}
