/*
 * Immutable record of an effect, the time it was applied and whether access is granted, with value
 * equality over all three fields.
 */
package app.effects2;

import animation.AnimationHelpers;

public final class EffectInfo {
    public final long appliedTime;
    public final Effect effect;
    public final boolean hasAccess;

    public EffectInfo(Effect effect, long j, boolean z) {
        n6.b_2.B(effect, "effect");
        this.effect = effect;
        this.appliedTime = j;
        this.hasAccess = z;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EffectInfo)) {
            return false;
        }
        EffectInfo effectInfo = (EffectInfo) other;
        return n6.b_2.u(this.effect, effectInfo.effect) && this.appliedTime == effectInfo.appliedTime && this.hasAccess == effectInfo.hasAccess;
    }

    public final int hashCode() {
        // Mixes appliedTime into the effect's hash and adds 1 when hasAccess is set, so equal
        // objects share a hash.
        return (this.hasAccess ? 1 : 0) + AnimationHelpers.hashCombineLong(this.appliedTime, this.effect.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EffectInfo(effect=");
        sb.append(this.effect);
        sb.append(", appliedTime=");
        sb.append(this.appliedTime);
        sb.append(", hasAccess=");
        // Yields e.g. EffectInfo(effect=..., appliedTime=5, hasAccess=true), with the closing
        // parenthesis appended after the boolean.
        return AnimationHelpers.appendBooleanAndChar(sb, this.hasAccess, ')');
    }
}
