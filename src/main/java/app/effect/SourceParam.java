/*
 * An immutable description of a source parameter: a name, an oob Integer that may be null, and an
 * optional flag, compared and hashed over all three.
 */
package app.effect;

import animation.AnimationHelpers;

public final class SourceParam {
    public final String name;
    public final Integer oob;
    public final boolean optional;

    public SourceParam(String str, Integer num, boolean z) {
        n6.b_2.B(str, "name");
        this.name = str;
        this.oob = num;
        this.optional = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceParam)) {
            return false;
        }
        SourceParam other = (SourceParam) obj;
        return n6.b_2.u(this.name, other.name) && n6.b_2.u(this.oob, other.oob) && this.optional == other.optional;
    }

    public final int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        Integer num = this.oob;
        // A null oob hashes as 0. Example: name hash h, oob 5 and optional false give
        // (h*31+5)*31+0.
        return ((hashCode + (num == null ? 0 : num.hashCode())) * 31) + (this.optional ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SourceParam(name=");
        sb.append(this.name);
        sb.append(", oob=");
        sb.append(this.oob);
        sb.append(", optional=");
        return AnimationHelpers.appendBooleanAndChar(sb, this.optional, ')');
    }
}
