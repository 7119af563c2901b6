/*
 * Keeps a session count and a first-session timestamp as SyncedPrefValue entries. Both entries are
 * built from the timestamp store, DataStore and scope of the SessionStore held by the StoreHolder.
 * Reads go through the SyncedPrefValue, using entries in delegatedProperties.
 */
package app.preferences2;

import animation.AnimationHelpers;
import reflect.Property;
import store.StoreHolder;

public final class SessionCounters {
    /**
     * Index 0 is the count and index 1 is the first-session timestamp, and getters rely on that
     * order.
     */
    public static final Property[] delegatedProperties = {
            AnimationHelpers.createPropertyProxy(SessionCounters.class, "count", "getCount()I", 0),
            AnimationHelpers.createPropertyProxy(SessionCounters.class, "firstSessionTimestamp", "getFirstSessionTimestamp()J", 0)};
    public final SyncedPrefValue countStore;
    public final SyncedPrefValue firstSessionTimestampStore;

    public long cachedCount;

    public long cachedFirstSessionTimestamp;

    public SessionCounters(StoreHolder storeHolder) {
        // storeHolder.store is cast to SessionStore, and any other type throws ClassCastException.
        // The count default is 0.
        this.countStore = new SyncedPrefValue(((SessionStore) storeHolder.store)
                .timestampStore, ((SessionStore) storeHolder.store).dataStore,
                PrefKeys.countKey, 0, ((SessionStore) storeHolder.store).scope);

        // The default timestamp is taken when this object is constructed, so each new instance
        // gets its own default.
        this.firstSessionTimestampStore = new SyncedPrefValue(((SessionStore) storeHolder.store)
                        .timestampStore, ((SessionStore) storeHolder.store).dataStore,
                PrefKeys.firstSessionTimestampKey, Long.valueOf(System.currentTimeMillis()),
                ((SessionStore) storeHolder.store).scope);
    }

    public final int getCount2() {
        Property p = delegatedProperties[0];
        // Cast to Number and narrowed to int.
        return ((Number) countStore.getValue(p)).intValue();
    }

}
