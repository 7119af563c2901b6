package store

import app.preferences2.RenderStats
import app.preferences2.SavedImageStats
import app.preferences2.SessionCounters
import app.preferences2.SessionStore

/**
 * Holds the usage session store and the counters kept in it: sessions, renders and saved images.
 * The counters read the store through this holder, so it is assigned first.
 */
class StoreHolder(@JvmField val store: SessionStore) {
    @JvmField val counters = SessionCounters(this)
    @JvmField val renderStats = RenderStats(this)
    @JvmField val savedImageStats = SavedImageStats(this)
}
