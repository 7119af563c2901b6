package app.preferences2;

import animation.AnimationHelpers;
import holder.ValueHolder;
import parser.ExpressionParser;
import reflect.Property;

/**
 * Saved-image counter, starting at 0 and synced through the manager like RenderStats.
 */
public final class SavedImageStats {

    public static final Property[] $$delegatedProperties = {AnimationHelpers.createPropertyProxy(SavedImageStats.class, "savedImageCount", "getSavedImageCount()I", 0)};
    public final SyncedPrefValue savedImageCount;

    /**
     * holder.value has to hold a StatsContext already.
     */
    public SavedImageStats(ValueHolder holder) {
        StatsContext statsContext = (StatsContext) holder.value;
        this.savedImageCount = new SyncedPrefValue(statsContext.manager, statsContext.dataStore, ExpressionParser.savedImageCountKey, 0, ((StatsContext) holder.value).scope);
    }

    public final int getSavedImageCount2() {
        return ((Number) this.savedImageCount.getValue($$delegatedProperties[0])).intValue();
    }
}
