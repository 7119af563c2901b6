/*
 * Holds a global and a migration nullability level, plus a map of levels for specific annotations
 * that the constructor always sets to an empty map. The constructor works out allIgnored once. All
 * fields are final, so that flag cannot go stale. Equality, hash and text use the two levels and
 * the map but not allIgnored, because allIgnored follows from the levels.
 */
package app.nullability;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class Jsr305Settings {
    public final EvalValueTrue globalLevel;
    public final boolean allIgnored;

    public final EvalValueTrue migrationLevel;
    public final Map userDefinedLevels;

    public Jsr305Settings(EvalValueTrue globalNullabilityLevel, EvalValueTrue nullabilityLevel) {
        Map userDefinedLevelForSpecificAnnotation = MapsKt.emptyMap();

        this.globalLevel = globalNullabilityLevel;
        this.migrationLevel = nullabilityLevel;
        this.userDefinedLevels = userDefinedLevelForSpecificAnnotation;
        EvalValueTrue ignore = EvalValueTrue.IGNORE;
        // True only when both levels are the IGNORE instance, compared by reference. For example,
        // an IGNORE global level with any other migration level gives false.
        this.allIgnored = this.globalLevel == ignore && this.migrationLevel == ignore;
    }

    @Override
    public final String toString() {
        return "Jsr305Settings(globalLevel=" + this.globalLevel + ", migrationLevel=" + this.migrationLevel + ", " + "userDefinedLevelForSpecificAnnotation=" + this.userDefinedLevels + ')';
    }

    @Override
    public final int hashCode() {
        int globalHash = this.globalLevel.hashCode();
        EvalValueTrue nullabilityLevel = this.migrationLevel;
        // globalLevel must be non-null here, but migrationLevel may be null and then adds 0 to the
        // hash.
        return ((globalHash * 31) + (nullabilityLevel == null ? 0 : nullabilityLevel.hashCode())) * 31 + this
                .userDefinedLevels.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Jsr305Settings)) {
            return false;
        }
        Jsr305Settings jsr305Settings = (Jsr305Settings) other;
        // Levels are compared by reference, matching the identity check used for allIgnored.
        if (this.globalLevel != jsr305Settings.globalLevel) {
            return false;
        }
        return this.migrationLevel == jsr305Settings.migrationLevel && n6.b_2.u(this.userDefinedLevels, jsr305Settings.userDefinedLevels);
    }
}
