/*
 * Value object pairing an alpha with a b0_2 animation spec; both fields take part in equality,
 * hashing and toString.
 */
package animation;

import m.b0_2;

import n6.b_2;

public final class FadeSpec {
    public final float alpha;
    public final b0_2 animationSpec;

    public FadeSpec(float alpha, b0_2 animationSpec) {
        this.alpha = alpha;
        this.animationSpec = animationSpec;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof FadeSpec)) {
            return false;
        }

        FadeSpec that = (FadeSpec) other;

        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which matches
        // Float.hashCode.
        if (Float.compare(this.alpha, that.alpha) != 0) {
            return false;
        }

        if (!b_2.u(this.animationSpec, that.animationSpec)) {
            return false;
        }

        return true;
    }

    /**
     * Computes Float.hashCode(alpha) * 31 plus the spec's hash. A null spec throws
     * NullPointerException here.
     */
    public final int hashCode() {
        int result = Float.hashCode(this.alpha);
        result = result * 31;
        return this.animationSpec.hashCode() + result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Fade(alpha=");
        sb.append(this.alpha);
        sb.append(", animationSpec=");
        sb.append(this.animationSpec);
        sb.append(")");

        return sb.toString();
    }
}
