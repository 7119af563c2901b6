/*
 * Stores memory use per modality in a Map over a HashMap. Lookups, containment and removal return
 * false or null for keys that are not NamedModality, and put casts its key. The constructor always
 * creates the ram, storage and texture entries, and toString reports those three.
 */
package expr;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import oa.e_2;

/**
 * Memory usage per modality.
 */
public final class MemoryUsageMap implements Map, e_2 {
    public final HashMap map;


    public MemoryUsageMap(Long ram, Long storage, Long texture) {
        super();
        this.map = new HashMap();
        // All three keys are inserted even when their value is null, because HashMap accepts null
        // values. So size starts at 3.
        this.put(RamModality.instance, ram);
        this.put(StorageType.INSTANCE, storage);
        this.put(TextureType.INSTANCE, texture);
    }


    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean containsKey(Object o) {
        // Keys of any other type answer false without consulting the backing map.
        if (!(o instanceof NamedModality)) {
            return false;
        }
        NamedModality key = (NamedModality) o;
        return this.map.containsKey(key);
    }


    @Override
    public boolean containsValue(Object value) {
        return this.map.containsValue(value);
    }


    @Override
    public Set entrySet() {
        // The entry set, the key set and the values are live views of the backing HashMap, not
        // copies.
        Set entries = this.map.entrySet();
        return entries;
    }


    @Override
    public Object get(Object o) {
        if (!(o instanceof NamedModality)) {
            return null;
        }
        NamedModality key = (NamedModality) o;
        return this.map.get(key);
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }


    @Override
    public Set keySet() {
        Set keys = this.map.keySet();
        return keys;
    }


    @Override
    public void putAll(Map from) {
        // Copies entries directly into the backing map, without the key cast that put applies.
        this.map.putAll(from);
    }


    @Override
    public Object remove(Object o) {
        if (!(o instanceof NamedModality)) {
            return null;
        }
        NamedModality key = (NamedModality) o;
        return this.map.remove(key);
    }

    @Override
    public int size() {
        return this.map.size();
    }


    @Override
    public Collection values() {
        Collection values = this.map.values();
        return values;
    }

    @Override
    public Object put(Object key, Object value) {
        // A key that is not a NamedModality fails here with ClassCastException.
        NamedModality type = (NamedModality)key;
        return this.map.put(type, value);
    }

    @Override
    public String toString() {
        // Prints in ram, tex, storage order, for example "ram:1024 tex:null storage:0". A missing
        // or null entry prints as null.
        return "ram:" + this.get(RamModality.instance) + " tex:" + this.get(TextureType.INSTANCE) + " storage:" + this.get(StorageType.INSTANCE);
    }
}
