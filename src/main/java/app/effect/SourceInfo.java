/*
 * An immutable description of a named image source: its name, an ImageView that may be null, and
 * whether the source is optional. Equality and hashing cover all three fields.
 */
package app.effect;

import animation.AnimationHelpers;

public final class SourceInfo {
    public final String name;
    public final ImageView imageView;
    public final boolean optional;

    public SourceInfo(String str, ImageView imageView, boolean z) {
        n6.b_2.B(str, "name");
        this.name = str;
        this.imageView = imageView;
        this.optional = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceInfo)) {
            return false;
        }
        SourceInfo other = (SourceInfo) obj;
        return n6.b_2.u(this.name, other.name) && n6.b_2.u(this.imageView, other.imageView) && this.optional == other.optional;
    }

    public final int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        ImageView imageView = this.imageView;
        // A null imageView hashes as 0, and optional adds 1 or 0. Example: with name hash h, a
        // null view and optional true give (h*31+0)*31+1.
        return ((hashCode + (imageView == null ? 0 : imageView.hashCode())) * 31) + (this.optional ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SourceInfo(name=");
        sb.append(this.name);
        sb.append(", imageView=");
        sb.append(this.imageView);
        sb.append(", optional=");
        return AnimationHelpers.appendBooleanAndChar(sb, this.optional, ')');
    }
}
