/*
 * An immutable value pairing a randomize-effect flag with parameter randomization settings that
 * may be null, with equality, hash and text built from both fields.
 */
package app.effects2;

public final class RandomSettings {
    public final boolean randomizeEffect;
    public final ParamRandomSettings randomizeParameters;

    public RandomSettings(boolean z, ParamRandomSettings paramRandomSettings) {
        this.randomizeEffect = z;
        this.randomizeParameters = paramRandomSettings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RandomSettings)) {
            return false;
        }
        RandomSettings randomSettings = (RandomSettings) obj;
        return this.randomizeEffect == randomSettings.randomizeEffect && n6.b_2.u(this.randomizeParameters, randomSettings.randomizeParameters);
    }

    @Override
    public final int hashCode() {
        // false hashes as 0 and true as 1, times 31, plus the settings' hash or 0 for null. For
        // example, true with null settings gives 31, and false with null settings gives 0.
        boolean z = this.randomizeEffect;
        int i2 = z ? 1 : 0;
        int i3 = i2 * 31;
        ParamRandomSettings paramRandomSettings = this.randomizeParameters;
        return i3 + (paramRandomSettings == null ? 0 : paramRandomSettings.hashCode());
    }

    @Override
    public final String toString() {
        // For example, true with null settings gives "RandomSettings(randomizeEffect=true,
        // randomizeParameters=null)".
        StringBuilder sb = new StringBuilder();
        sb.append("RandomSettings(randomizeEffect=");
        sb.append(this.randomizeEffect);
        sb.append(", randomizeParameters=");
        sb.append(this.randomizeParameters);
        sb.append(')');
        return sb.toString();
    }
}
