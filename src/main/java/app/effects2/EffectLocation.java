/*
 * Value object that pins an effect to its group and to its index in that group. Equality, hashing
 * and the text form are all built from these three fields.
 */
package app.effects2;

import animation.AnimationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class EffectLocation {
    public final Effect effect;
    public final EffectList effectGroup;
    public final int index;

    /**
     * Both references must be non-null; the index is stored as given and not checked against the
     * group.
     */
    public EffectLocation(int i, Effect effect, EffectList effectList) {
        Intrinsics.checkNotNullParameter(effect, "effect");
        Intrinsics.checkNotNullParameter(effectList, "effectGroup");
        this.effect = effect;
        this.effectGroup = effectList;
        this.index = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EffectLocation)) {
            return false;
        }
        EffectLocation effectLocation = (EffectLocation) obj;
        if (!Intrinsics.areEqual(this.effect, effectLocation.effect) || !Intrinsics.areEqual(this.effectGroup, effectLocation.effectGroup) || this.index != effectLocation.index) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Gives ((effect hash * 31 + group hash) * 31) + index, so locations that are equal under
        // equals share a hash.
        return Integer.hashCode(this.index) + ((this.effectGroup.hashCode() + (this.effect.hashCode() * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EffectLocation(effect=");
        sb.append(this.effect);
        sb.append(", effectGroup=");
        sb.append(this.effectGroup);
        sb.append(", index=");
        return AnimationHelpers.appendIntAndChar(sb, this.index, ')');
    }
}
