/*
 * A value pair of an effect and a parameter group name, equal when both group and effect match;
 * effect may be null.
 */
package app.effects2;

public final class ParamGroupOfEffect {
    public final String group;
    public final Effect effect;

    public ParamGroupOfEffect(Effect effect, String group) {
        this.group = group;
        this.effect = effect;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParamGroupOfEffect)) {
            return false;
        }
        ParamGroupOfEffect other2 = (ParamGroupOfEffect) other;
        String group = other2.group;
        if (!n6.b_2.u(this.group, group)) {
            return false;
        }
        if (!n6.b_2.u(effect, other2.effect)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // group must be non-null here or hashCode throws. A null effect adds 0, so the hash is
        // group.hashCode() * 31 plus the effect's hash.
        int hash = group.hashCode() * 31;
        Effect effect = this.effect;
        return hash + (effect == null ? 0 : effect.hashCode());
    }

    @Override
    public final String toString() {
        return "ParamGroupOfEffect(group=" + group + ", effect=" + effect + ")";
    }
}
