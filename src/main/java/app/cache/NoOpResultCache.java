/*
 * Implements ResultCache as a cache that holds nothing, so callers can run with caching switched
 * off without null checks on the cache itself.
 */
package app.cache;

import java.io.File;

import expr.ExprMarker;
import expr.Marker;
import expr.NamedModality;
import expr.Value;

/**
 * No-op implementation of {@link ResultCache}.
 * Lookups find nothing and all other operations do nothing.
 */
public final class NoOpResultCache implements ResultCache {
    @Override
    public void setEnabled(boolean enabled) {
        // No-op
    }

    @Override
    public void setScale(double forcedScale) {
        // No-op
    }

    @Override
    public Value findValue(String key, ExprMarker specimenChooser) {
        // Returning null makes every lookup a miss, whatever the key or chooser, so callers always
        // fall back to computing the value.
        return null;
    }

    @Override
    public void storeValue(Value result, NamedModality modality, long cookie) {
        // No-op
    }

    @Override
    public void evictValue(Value result, NamedModality modality, long cookie) {
        // No-op
    }

    /**
     * Declares no checked exception, which an override may do even though the interface method
     * lists NoSuchAlgorithmException.
     */
    @Override
    public void exportValue(Marker marker, Value result, String name) {
        // No-op
    }

    @Override
    public int getVersion() {
        // The version stays 0 for the lifetime of this object.
        return 0;
    }

    @Override
    public File getFile(Value v) {
        // No value ever has a backing file here.
        return null;
    }
}
