/*
 * Immutable holder of three names (variable, display and short) that the no-argument constructor
 * fills with fixed strings. Equality and the hash are both built from the same three fields.
 */
package expr;

import n6.b_2;

public final class BlendingNames {
    public final String variable;
    public final String display;
    public final String shortName;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlendingNames)) {
            return false;
        }
        BlendingNames blendingNames = (BlendingNames) obj;
        // Fields are compared through b_2.u in the order variable, display, short, and the first
        // mismatch returns false.
        if (!b_2.u(this.variable, blendingNames.variable)) {
            return false;
        }
        if (b_2.u(this.display, blendingNames.display)) {
            return b_2.u(this.shortName, blendingNames.shortName);
        }
        return false;
    }

    public int hashCode() {
        // Computes ((variable * 31) + display) * 31 + short, using the same fields that equals
        // compares.
        int hash = this.variable.hashCode() * 31;
        hash = (this.display.hashCode() + hash) * 31;
        return this.shortName.hashCode() + hash;
    }

    public String toString() {
        return androidx.activity.g_2.l(new StringBuilder("Names(variable=").append(this.variable).append(", display=").append(this.display).append(", short="), this.shortName, ')');
    }

    public BlendingNames() {
        this.variable = "blending";
        this.display = "blend";
        this.shortName = "blend";
    }
}
