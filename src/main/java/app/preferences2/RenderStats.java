/*
 * Keeps three render counters, confirmed, cancelled and rendered, as SyncedPrefValue entries
 * starting at 0. All three bind to the manager, settings store and scope of holder.store, so they
 * register with one manager and are written by the same sync pass. Getters read the current
 * in-memory value through delegated-property handles.
 */
package app.preferences2;

import animation.AnimationHelpers;
import store.StoreHolder;
import reflect.Property;

public final class RenderStats {

    /**
     * Handle order is confirmed 0, cancelled 1, rendered 2, which differs from the field order
     * below; the getters rely on these indices.
     */
    public static final Property[] $$delegatedProperties = {AnimationHelpers.createPropertyProxy(RenderStats.class, "confirmedCount", "getConfirmedCount()I", 0), AnimationHelpers.createPropertyProxy(RenderStats.class, "cancelledCount", "getCancelledCount()I", 0), AnimationHelpers.createPropertyProxy(RenderStats.class, "renderedCount", "getRenderedCount()I", 0)};
    public final SyncedPrefValue cancelledCount;
    public final SyncedPrefValue confirmedCount;
    public final SyncedPrefValue renderedCount;

    /**
     * holder.store is the usage session store.
     */
    public RenderStats(StoreHolder holder) {
        // The boxed zero serves as the default for all three counters.
        Integer zero = 0;
        SessionStore confirmedContext = holder.store;
        // timestampStore is passed as the PrefManager these counters register with.
        this.confirmedCount = new SyncedPrefValue(confirmedContext.timestampStore, confirmedContext.dataStore, PrefKeys.confirmedCountKey, zero, (holder.store).scope);
        SessionStore cancelledContext = holder.store;
        this.cancelledCount = new SyncedPrefValue(cancelledContext.timestampStore, cancelledContext.dataStore, PrefKeys.cancelledCountKey, zero, (holder.store).scope);
        SessionStore renderedContext = holder.store;
        this.renderedCount = new SyncedPrefValue(renderedContext.timestampStore, renderedContext.dataStore, PrefKeys.renderedCountKey, zero, (holder.store).scope);
    }

    public final int getCancelledCount2() {
        // Returns the in-memory value, which may be newer than what is saved until the next sync.
        return ((Number) this.cancelledCount.getValue($$delegatedProperties[1])).intValue();
    }

    public final int getConfirmedCount2() {
        return ((Number) this.confirmedCount.getValue($$delegatedProperties[0])).intValue();
    }

    public final int getRenderedCount2() {
        return ((Number) this.renderedCount.getValue($$delegatedProperties[2])).intValue();
    }
}
