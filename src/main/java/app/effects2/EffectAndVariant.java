/*
 * Pairs an effect name with one of its variant names. Equality and hashing use both strings, and
 * both are passed to b_2.B when constructed.
 */
package app.effects2;

import n6.b_2;

public final class EffectAndVariant {
    public final String effectName;
    public final String variantName;

    public EffectAndVariant(String str, String str2) {
        b_2.B(str, "effectName");
        b_2.B(str2, "variantName");
        this.effectName = str;
        this.variantName = str2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EffectAndVariant)) {
            return false;
        }
        EffectAndVariant effectAndVariant = (EffectAndVariant) obj;
        // Effect names are compared first; variant names only when the effect names match.
        if (!b_2.u(this.effectName, effectAndVariant.effectName)) {
            return false;
        }
        return b_2.u(this.variantName, effectAndVariant.variantName);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Multiply-by-31 hash: an effect hash of 2 and a variant hash of 5 give 2*31+5 = 67.
        return this.variantName.hashCode() + (this.effectName.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "EffectAndVariant(effectName=" + this.effectName + ", variantName=" + this.variantName + ')';
    }
}
