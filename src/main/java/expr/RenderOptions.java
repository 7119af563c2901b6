/*
 * Option set with two flags and a mutable parameters list. getParameters is fixed at false by the
 * constructor, while estimateTimings can be changed.
 */
package expr;

import animation.AnimationHelpers;
import java.util.List;

public final class RenderOptions {
    public final boolean getParameters;
    public List parameters;
    public boolean estimateTimings;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenderOptions)) {
            return false;
        }
        RenderOptions renderOptions = (RenderOptions) obj;
        // Only the two flags take part in equality and the hash. Options that differ only in their
        // parameters list therefore compare equal.
        return this.getParameters == renderOptions.getParameters && this.estimateTimings == renderOptions.estimateTimings;
    }

    public int hashCode() {
        // Because the hash depends only on the two flags, it can take just four values: 0, 1, 31
        // or 32.
        return ((this.getParameters ? 1 : 0) * 31) + (this.estimateTimings ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Options(getParameters=");
        sb.append(this.getParameters);
        sb.append(", estimateTimings=");
        return AnimationHelpers.appendBooleanAndChar(sb, this.estimateTimings, ')');
    }

    public RenderOptions() {
        this.getParameters = false;
        this.estimateTimings = false;
    }
}
