/*
 * Keeps the saved-image counter as a SyncedPrefValue starting at 0. It uses the manager, settings
 * store and scope of holder.store, and is read through its delegated-property handle.
 */
package app.preferences2;

import animation.AnimationHelpers;
import store.StoreHolder;
import reflect.Property;

public final class SavedImageStats {

    public static final Property[] $$delegatedProperties = {AnimationHelpers.createPropertyProxy(SavedImageStats.class, "savedImageCount", "getSavedImageCount()I", 0)};
    public final SyncedPrefValue savedImageCount;

    /**
     * holder.store is the usage session store.
     */
    public SavedImageStats(StoreHolder holder) {
        SessionStore statsContext = holder.store;
        // timestampStore serves as the PrefManager the counter registers with.
        this.savedImageCount = new SyncedPrefValue(statsContext.timestampStore, statsContext.dataStore, PrefKeys.savedImageCountKey, 0, (holder.store).scope);
    }

    public final int getSavedImageCount2() {
        // Returns the in-memory count, which may not be saved yet.
        return ((Number) this.savedImageCount.getValue($$delegatedProperties[0])).intValue();
    }
}
