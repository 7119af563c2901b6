/*
 * Declares a cache of computed Value results: switching on and off, scaling, lookup by string key,
 * storing, evicting and exporting values, a version number, and a file per value.
 */
package app.cache;

import java.io.File;
import java.security.NoSuchAlgorithmException;

import expr.ExprMarker;
import expr.Marker;
import expr.NamedModality;
import expr.Value;

public interface ResultCache {
    void setEnabled(boolean enabled);
    void setScale(double forcedScale);
    Value findValue(String key, ExprMarker specimenChooser);
    void storeValue(Value result, NamedModality modality, long cookie);
    void evictValue(Value result, NamedModality modality, long cookie);
    /**
     * Only this method declares a checked exception, so callers going through the interface must
     * handle NoSuchAlgorithmException.
     */
    void exportValue(Marker marker, Value result, String name) throws NoSuchAlgorithmException;
    int getVersion();

    File getFile(Value v);
}
