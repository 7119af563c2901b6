package app.preferences2;

import animation.AnimationHelpers;
import holder.ValueHolder;
import parser.ExpressionParser;
import reflect.Property;

/**
 * Three counters, each a SyncedPrefValue starting at 0 and registered with the holder's manager.
 */
public final class RenderStats {

    /**
     * Order is confirmed, cancelled, rendered. The getters read indexes 0, 1 and 2 accordingly.
     */
    public static final Property[] $$delegatedProperties = {AnimationHelpers.createPropertyProxy(RenderStats.class, "confirmedCount", "getConfirmedCount()I", 0), AnimationHelpers.createPropertyProxy(RenderStats.class, "cancelledCount", "getCancelledCount()I", 0), AnimationHelpers.createPropertyProxy(RenderStats.class, "renderedCount", "getRenderedCount()I", 0)};
    public final SyncedPrefValue cancelledCount;
    public final SyncedPrefValue confirmedCount;
    public final SyncedPrefValue renderedCount;

    /**
     * holder.value has to hold a StatsContext already; anything else fails here.
     */
    public RenderStats(ValueHolder holder) {
        Integer zero = 0;
        StatsContext confirmedContext = (StatsContext) holder.value;
        this.confirmedCount = new SyncedPrefValue(confirmedContext.manager, confirmedContext.dataStore, ExpressionParser.confirmedCountKey, zero, ((StatsContext) holder.value).scope);
        StatsContext cancelledContext = (StatsContext) holder.value;
        this.cancelledCount = new SyncedPrefValue(cancelledContext.manager, cancelledContext.dataStore, ExpressionParser.cancelledCountKey, zero, ((StatsContext) holder.value).scope);
        StatsContext renderedContext = (StatsContext) holder.value;
        this.renderedCount = new SyncedPrefValue(renderedContext.manager, renderedContext.dataStore, ExpressionParser.renderedCountKey, zero, ((StatsContext) holder.value).scope);
    }

    public final int getCancelledCount2() {
        return ((Number) this.cancelledCount.getValue($$delegatedProperties[1])).intValue();
    }

    public final int getConfirmedCount2() {
        return ((Number) this.confirmedCount.getValue($$delegatedProperties[0])).intValue();
    }

    public final int getRenderedCount2() {
        return ((Number) this.renderedCount.getValue($$delegatedProperties[2])).intValue();
    }
}
