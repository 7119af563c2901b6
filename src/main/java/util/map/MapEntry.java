/*
 * Exposes one HashStorage slot as a Map.Entry that reads and writes the storage arrays directly at
 * a fixed index, so it reflects later changes to that slot rather than holding a snapshot.
 */
package util.map;

import app.ui2.ComposeHelpersKt;
import checks.NullChecks;
import kotlin.jvm.internal.markers.KMutableMap;

import java.util.Map;

public final class MapEntry implements Map.Entry, KMutableMap.Entry {
    public final HashStorage map;
    public final int index;

    public MapEntry(HashStorage map, int index) {
        NullChecks.checkNotNullParameter(map, "map");
        this.map = map;
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) other;
            // Any Map.Entry with an equal key and value counts as equal, whatever its class.
            return NullChecks.areEqual(entry.getKey(), getKey()) && NullChecks.areEqual(entry.getValue(), getValue());
        }
        return false;
    }

    @Override
    public Object getKey() {
        return map.keyArray[index];
    }

    @Override
    public Object getValue() {
        Object[] values = map.valueArray;
        NullChecks.checkNotNull(values);
        return values[index];
    }

    @Override
    public int hashCode() {
        Object key = getKey();
        int keyHash = key != null ? key.hashCode() : 0;
        Object value = getValue();
        int valueHash = value != null ? value.hashCode() : 0;
        // Key hash XOR value hash, with nulls counted as 0: a key hash of 3 and a value hash of 5
        // give 6.
        return keyHash ^ valueHash;
    }

    @Override
    public Object setValue(Object value) {
        map.checkMutable();
        Object[] values = map.valueArray;
        // the value array is created lazily on the first write
        if (values == null) {
            // Sized to the key array so every slot index is valid; the returned old value is then
            // null.
            values = ComposeHelpersKt.newArray(map.keyArray.length);
            map.valueArray = values;
        }
        Object oldValue = values[index];
        values[index] = value;
        return oldValue;
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
