/*
 * Value object holding a group's color as a long and an optional label, with equality, hashing and
 * a readable string form.
 */
package expr;

public final class ParameterGroupAttributes {
    public final long color;
    public final String label;

    public ParameterGroupAttributes(long j, String str) {
        this.color = j;
        this.label = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParameterGroupAttributes)) {
            return false;
        }
        ParameterGroupAttributes parameterGroupAttributes = (ParameterGroupAttributes) obj;
        // Colors are compared with u0.r_2.c and labels with n6.b_2.u, rather than with ==.
        return u0.r_2.c(this.color, parameterGroupAttributes.color) && n6.b_2.u(this.label, parameterGroupAttributes.label);
    }

    @Override
    public final int hashCode() {
        // Reads the color class constant; the value is not part of the hash.
        long colorConstant = u0.r_2.n;
        // The hash uses the raw long, and a null label adds 0; example: color 0 with a null label
        // hashes to 0.
        int iHashCode = Long.hashCode(this.color) * 31;
        String str = this.label;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // The color is formatted by u0.r_2.i instead of printed as a raw long.
        return androidx.activity.g_2.l(new StringBuilder("ParameterGroupAttributes(color=").append(u0.r_2.i(this.color)).append(", label="), this.label, ')');
    }
}
