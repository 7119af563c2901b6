/*
 * Wraps an EnumMap of levels that the caller supplies, storing that same map reference rather than
 * a copy.
 */
package app.nullability;

import java.util.EnumMap;

public final class LevelMapHolder {

    public LevelMapHolder(EnumMap enumMap) {
        this.levels = enumMap;
    }

    public final EnumMap levels;
}
