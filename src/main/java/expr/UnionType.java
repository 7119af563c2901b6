/*
 * A data type made of a list of members. It equals another UnionType exactly when the member lists
 * are equal, and prints as "union" followed by its members.
 */
package expr;

import app.collections.CollectionUtils2;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class UnionType extends DataType {
    public final List members;
    /** The members, as the editor's picker code reads them. */
    public final List options;

    public UnionType(List list) {
        // Both fields hold the caller's list reference, so any later change to that list shows
        // through both and alters equality.
        this.members = list;
        this.options = list;
    }

    public boolean equals(Object obj) {
        if (obj instanceof UnionType) {
            return Intrinsics.areEqual(this.members, ((UnionType) obj).members);
        }
        return false;
    }

    public int hashCode() {
        return this.members.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("union ");
        // Members are separated by single spaces, each rendered by ExprLambda.PAIR_LABEL.
        sb.append(CollectionUtils2.joinToString(this.members, " ", null, null, ExprLambda.PAIR_LABEL, 30));
        return sb.toString();
    }
}
