/*
 * Value key made of two parts. Equality compares each part with null-aware areEqual, so keys with
 * equal left and right parts are equal and hash alike.
 */
package compose.runtime.internal;

import intrinsics.Intrinsics;

public final class JoinedKey {
    public final Object left;
    public final Object right;

    /**
     * The left part accepts only an Integer here, although it is stored as Object.
     */
    public JoinedKey(Integer obj, Object obj2) {
        this.left = obj;
        this.right = obj2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JoinedKey)) {
            return false;
        }
        JoinedKey joinedKey = (JoinedKey) obj;
        return Intrinsics.areEqual(this.left, joinedKey.left) && Intrinsics.areEqual(this.right, joinedKey.right);
    }

    @Override
    public final int hashCode() {
        Object obj = this.left;
        int i10 = 0;
        // The hash is left times 31 plus right, where an enum part contributes its ordinal and
        // null contributes 0. For example, left 2 and right null give 62.
        int hashCode = (((obj instanceof Enum) ? ((Enum) obj).ordinal() : obj != null ? obj.hashCode() : 0) * 31) + 0;
        Object obj2 = this.right;
        if (obj2 instanceof Enum) {
            i10 = ((Enum) obj2).ordinal();
        } else if (obj2 != null) {
            i10 = obj2.hashCode();
        }
        return hashCode + i10;
    }

    @Override
    public final String toString() {
        StringBuilder M = new StringBuilder("JoinedKey(left=");
        M.append(this.left);
        M.append(", right=");
        M.append(this.right);
        M.append(')');
        return M.toString();
    }
}
